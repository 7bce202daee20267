/*
 * Shared callback handling for an ad listener, where each callback reports a named event through
 * the AdTracker it was built with. onAdLoaded stores the loaded ad, which later revenue events and
 * subclasses read for its ad unit and network, so callbacks before a load see null. onPaidEvent
 * turns an AdValue or MaxAd into revenue micros and reports a paid event chosen by whether that
 * revenue is positive. For AppLovin revenue it also adds to a stored lifetime value and logs a
 * separate analytics event. It then passes the wrapped event to every registered paid listener.
 */
package app.ads;

import adresult.AdError;
import adcore.AdListener;
import adcore.LoadedAd;
import kotlin.jvm.functions.Function1;

import adlog.ValueCallback;

import app.callbacks.SwitchCallback;

import app.talralix.HakiPreferences2;

import kotlin.jvm.internal.Intrinsics;

import app.elrelia.PrefDelegate;

import com.google.firebase.analytics.ParametersBuilder;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import props.BundleHelpers;
import kotlin.reflect.KProperty;

import revenue.AdValuePaidEvent;
import revenue.MaxPaidEvent;
import revenue.PaidEvent;
import revenue.PaidListeners;

import analytics.AnalyticsLogger;

import java.util.ArrayList;

public abstract class AdListenerBase implements AdListener {
    /**
     * The tracker that every event from this listener goes to; fixed at construction.
     */
    public final AdTracker adManager;
    /**
     * Null until onAdLoaded runs, and replaced on each later load.
     */
    public LoadedAd loadedAd;

    @Override
    public final void onAdImpression() {
        AdTracker.track$default(this.adManager, "hk_ad_impression", null, 6);
    }

    @Override
    public void onPaidEvent(Object paidObject) {
        PaidEvent event;
        Intrinsics.checkNotNullParameter(paidObject, "paidObject");
        // AdValue reports micros. MaxAd revenue is converted from dollars to micros, rounded up so
        // any positive amount stays positive. Any other type leaves the value at 0.
        long revenue = 0;
        if (paidObject instanceof AdValue) {
            revenue = ((AdValue) paidObject).getValueMicros();
        } else if (paidObject instanceof MaxAd) {
            // Example: a MaxAd revenue of 0.0000004 dollars gives 0.4 micros, which rounds up to 1
            // and so counts as paid.
            revenue = (long) Math.ceil(((MaxAd) paidObject).getRevenue() * 1_000_000);
        }
        AdTracker adManager = this.adManager;
        // A revenue of zero, and the 0 left for an unknown paid type, both give hk_ad_paid_0.
        if (revenue > 0) {
            AdTracker.track$default(adManager, "hk_ad_paid_1", new ValueCallback(paidObject, 1), 2);
        } else {
            AdTracker.track$default(adManager, "hk_ad_paid_0", new ValueCallback(paidObject, 2), 2);
        }
        ArrayList listeners = PaidListeners.listeners;
        if (paidObject instanceof AdValue) {
            LoadedAd loadedAd2 = this.loadedAd;
            // Without a loaded ad, the AdValue event gets a null ad unit rather than failing.
            event = new AdValuePaidEvent(loadedAd2 != null ? loadedAd2.adUnit : null, (AdValue) paidObject, adManager.unit);
        } else if (paidObject instanceof MaxAd) {
            event = new MaxPaidEvent((MaxAd) paidObject, adManager.unit);
        } else {
            event = null;
        }
        if (event != null) {
            // Only MaxAd revenue takes this branch. AdValue events skip the lifetime value and the
            // ad_impression event and go straight to the listeners.
            if (!(event instanceof AdValuePaidEvent) && (event instanceof MaxPaidEvent)) {
                // Accumulate the AppLovin revenue into the stored user lifetime value
                HakiPreferences2 preferences = HakiPreferences2.INSTANCE;
                KProperty[] properties = HakiPreferences2.delegatedProperties;
                KProperty ltvProperty = properties[5];
                PrefDelegate userLtv = HakiPreferences2.userLtv;
                Float storedLtv = (Float) userLtv.getValue(preferences, ltvProperty);
                // Throws if the stored lifetime value is null, and the listeners below are then
                // never called.
                Intrinsics.checkNotNull(storedLtv);
                float ltv = storedLtv;
                MaxAd value = ((MaxPaidEvent) event).value;
                // The lifetime value is kept in dollars, not micros: a stored 0.5 plus revenue of
                // 0.002 gives 0.502. The double revenue is narrowed to float before the addition.
                Float updatedLtv = ltv + (float) value.getRevenue();
                userLtv.setValue(preferences, properties[5], updatedLtv);
                ParametersBuilder builder = new ParametersBuilder();
                builder.param("ad_platform", "appLovin");
                String adUnitId = value.getAdUnitId();
                Intrinsics.checkNotNullExpressionValue(adUnitId, "value.revenue.adUnitId");
                builder.param("ad_unit_name", adUnitId);
                String label = value.getFormat().getLabel();
                Intrinsics.checkNotNullExpressionValue(label, "value.revenue.format.label");
                builder.param("ad_format", label);
                String networkName = value.getNetworkName();
                Intrinsics.checkNotNullExpressionValue(networkName, "value.revenue.networkName");
                builder.param("ad_source", networkName);
                // The MaxAd object itself is handed to putValue under the key value.
                BundleHelpers.putValue(builder, "value", value);
                builder.param("currency", "USD");
                AnalyticsLogger.getInstance().logEvent("ad_impression", builder.getBundle());
            }
            // Listeners run in list order, after all reporting above; an event from an unknown
            // paid type never reaches them.
            for (Object paidListener : PaidListeners.listeners) {
                ((Function1) paidListener).invoke(event);
            }
        }
    }

    @Override
    public final void onAdLoadFailed(AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error is wrapped in an Exception whose message carries the error's text, so the
        // report includes it.
        Exception exception = new Exception("Ad failed to load: " + error);
        SwitchCallback callback = new SwitchCallback(error, 28);
        KProperty[] properties = AdTracker.delegatedProperties;
        this.adManager.report("hk_ad_load_failed", exception, callback);
    }

    @Override
    public final void onAdLoaded(LoadedAd result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.loadedAd = result;
        AdTracker.track$default(this.adManager, "hk_ad_loaded", new SwitchCallback(result, 29), 2);
    }

    public AdListenerBase(AdTracker adManager) {
        this.adManager = adManager;
    }
}
