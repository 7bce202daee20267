/*
 * Full-screen ad listener that adds reward, show, dismiss, click and revenue tracking to the base
 * events. onAdShown records a monotonic start time. onAdDismissed turns the time since that start
 * into a duration report plus a bucketed duration event, so a dismiss with no prior show reports
 * only the dismiss. Network-specific calls read the network from the last loaded ad and pass null
 * when none is known.
 */
package app.ads;

import adcore.LoadedAd;
import adcore.NetworkInfo;
import adcore.ShowError;

import adlog.ValueCallback;

import app.logging2.Intrinsics;

import dev.norletor.haki.ads.base.Network;
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback;

import timing.DurationUnit;
import timing.Durations;
import timing.ElapsedTimer;
import timing.MonotonicClock;

public final class FullscreenAdListener extends AdListenerBase implements FullscreenAdCallback {
    /**
     * Null until the first onAdShown. It is not cleared on dismiss, so each later dismiss measures
     * from the most recent show.
     */
    public ElapsedTimer showStart;
    public final AdTracker tracker;

    @Override
    public final void onAdClicked() {
        Network network = null;
        AdTracker.track$default(this.adManager, "hk_ad_clicked", null, 6);
        LoadedAd loadedAd2 = this.loadedAd;
        if (loadedAd2 != null) {
            NetworkInfo networkInfo = loadedAd2.networkInfo;
            if (networkInfo != null) {
                network = networkInfo.network;
            }
        }
        AdTracker.trackClick(this.tracker, network);
    }

    @Override
    public final void onUserEarnedReward(Object reward) {
        // The reward object is passed on as is; no null check is made.
        AdTracker.track$default(this.tracker, "hk_ad_rewarded_earned", new ValueCallback(reward, 3), 2);
    }

    @Override
    public final void onPaidEvent(Object paidObject) {
        Intrinsics.checkNotNullParameter(paidObject, "paidObject");
        super.onPaidEvent(paidObject);
        LoadedAd loadedAd2 = this.loadedAd;
        NetworkInfo networkInfo;
        Network network;
        if (loadedAd2 != null && (networkInfo = loadedAd2.networkInfo) != null) {
            network = networkInfo.network;
        } else {
            network = null;
        }
        AdTracker.trackPaid(this.tracker, paidObject, network);
    }

    @Override
    public final void onAdDismissed() {
        AdTracker adManager = this.tracker;
        AdTracker.track$default(adManager, "hk_ad_dismiss", null, 6);
        ElapsedTimer start = this.showStart;
        if (start != null) {
            // Time elapsed since the start reading stored in the timer.
            long elapsed = ElapsedTimer.elapsedSince(start.startNanos);
            int marker = Durations.marker;
            DurationCallback callback = new DurationCallback(elapsed, 0);
            // The same callback, holding the elapsed value, feeds both the raw duration report and
            // the bucket report below.
            adManager.report("hk_ad_duration", null, callback);
            // Whole seconds are bucketed as 0–10, 11–20, 21–30 and 31–60. Anything from 61 up
            // keeps the 60-plus name. Example: 15 seconds gives hk_ad_duration_10_20.
            long seconds = Durations.toLong(elapsed, DurationUnit.SECONDS);
            // A negative whole-second value matches no range, so it also keeps the 60-plus name.
            String str = "hk_ad_duration_60_plus";
            if (0 <= seconds && seconds < 11) {
                str = "hk_ad_duration_1_10";
            } else if (11 <= seconds && seconds < 21) {
                str = "hk_ad_duration_10_20";
            } else if (21 <= seconds && seconds < 31) {
                str = "hk_ad_duration_20_30";
            } else if (31 <= seconds && seconds < 61) {
                str = "hk_ad_duration_30_60";
            }
            adManager.report(str, null, callback);
        }
    }

    @Override
    public final void onAdShowFailed(ShowError error) {
        AdTracker.track$default(this.tracker, "hk_ad_show_failed", new TlsCallback(error, 0), 2);
    }

    @Override
    public final void onAdShown() {
        AdTracker adManager = this.tracker;
        Network network = null;
        AdTracker.track$default(adManager, "hk_ad_showed", null, 6);
        LoadedAd loadedAd2 = this.loadedAd;
        if (loadedAd2 != null) {
            NetworkInfo networkInfo = loadedAd2.networkInfo;
            if (networkInfo != null) {
                network = networkInfo.network;
            }
        }
        AdTracker.trackShown(adManager, network);
        int marker = MonotonicClock.marker;
        // The reading is taken relative to the clock's zero point, so that later readings from the
        // same clock can be compared with it.
        long reading = System.nanoTime() - MonotonicClock.zeroNanos;
        this.showStart = new ElapsedTimer(reading);
    }

    public FullscreenAdListener(AdTracker adManager) {
        super(adManager);
        this.tracker = adManager;
    }
}
