/*
 * Banner listener that adds show, click and revenue reporting by ad network on top of the base
 * events. Each of these callbacks first tracks the generic event. It then looks up the network of
 * the last loaded ad and passes it to the tracker, or passes null if no ad has loaded or the ad
 * has no network info.
 */
package app.ads;

import adcore.LoadedAd;
import adresult.NetworkInfo;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ads.inline.BannerAdCallback;

import dev.norletor.haki.ads.base.Network;

public final class BannerAdListener extends AdListenerBase implements BannerAdCallback {
    /**
     * Same AdTracker as the base adManager, because the constructor sets both from one argument.
     */
    public final AdTracker tracker;

    @Override
    public final void onAdViewed(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AdTracker adManager = this.tracker;
        Network network = null;
        AdTracker.track$default(adManager, "hk_ad_showed", null, 6);
        LoadedAd loadedAd2 = this.loadedAd;
        if (loadedAd2 != null) {
            NetworkInfo networkInfo = loadedAd2.networkInfo;
            if (networkInfo != null) {
                network = networkInfo.getNetwork();
            }
        }
        AdTracker.trackShown(adManager, network);
    }

    @Override
    public final void onAdClicked() {
        Network network = null;
        AdTracker.track$default(this.adManager, "hk_ad_clicked", null, 6);
        LoadedAd loadedAd2 = this.loadedAd;
        if (loadedAd2 != null) {
            NetworkInfo networkInfo = loadedAd2.networkInfo;
            if (networkInfo != null) {
                network = networkInfo.getNetwork();
            }
        }
        AdTracker.trackClick(this.tracker, network);
    }

    @Override
    public final void onPaidEvent(Object paidObject) {
        Intrinsics.checkNotNullParameter(paidObject, "paidObject");
        // The base step runs first, so the paid event and the listener notifications happen before
        // the per-network paid tracking.
        super.onPaidEvent(paidObject);
        LoadedAd loadedAd2 = this.loadedAd;
        NetworkInfo networkInfo;
        Network network;
        if (loadedAd2 != null && (networkInfo = loadedAd2.networkInfo) != null) {
            network = networkInfo.getNetwork();
        } else {
            network = null;
        }
        AdTracker.trackPaid(this.tracker, paidObject, network);
    }

    public BannerAdListener(AdTracker adManager) {
        super(adManager);
        this.tracker = adManager;
    }
}
