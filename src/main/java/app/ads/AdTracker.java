package app.ads;

import adlog.ValueCallback;
import analytics.AnalyticsLogger;
import dev.norletor.haki.ads.base.Network;
import app.view.ViewScopes;
import com.google.firebase.analytics.ParametersBuilder;
import dev.norletor.haki.controller.placement.Placement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Tracks the events of one ad: each goes to Analytics with the ad's unit, format, network and
 * placement, and as a log line (with any error) to Timber and the crash reporter.
 */
public final class AdTracker extends AdDetails {
    /** This class has no delegated properties. */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    private static final Function1<ParametersBuilder, Unit> NO_PARAMS = builder -> Unit.INSTANCE;

    public AdTracker(AdUnit unit, Placement placement) {
        super(unit, placement);
    }

    /** Logs [event] to Analytics and to the log, with the ad's details and what [block] adds. */
    public void track(String event, Function1<ParametersBuilder, Unit> block) {
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("unit_id", unit.unitId());
        builder.param("ad_type", unit.type().toString());
        builder.param("ad_network", unit.network().toString());
        builder.param("placement_id", placement.getId());
        block.invoke(builder);
        AnalyticsLogger.getInstance().logEvent(event, builder.getBundle());
        report(event, null, block);
    }

    /** [track] with its parameter block left out when bit 4 of [mask] is set. */
    public static void track$default(AdTracker tracker, String event, Function1 block, int mask) {
        tracker.track(event, (mask & 4) != 0 || block == null ? NO_PARAMS : block);
    }

    /** Writes [message], the ad's details and what [block] adds, and [error] if any, to the log. */
    public void report(String message, Throwable error, Function1 block) {
        ViewScopes.launchInScope(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                new AdEventLogger(message, error, null, this, block == null ? NO_PARAMS : block));
    }

    /** Logs the ad's showing again under the serving [network]'s own event name, when known. */
    public static void trackShown(AdTracker tracker, Network network) {
        if (network != null) {
            tracker.track("hk_ad_showed_" + network.getValue(), NO_PARAMS);
        }
    }

    /** Logs a tap on the ad again under the serving [network]'s own event name, when known. */
    public static void trackClick(AdTracker tracker, Network network) {
        if (network != null) {
            tracker.track("hk_ad_clicked_" + network.getValue(), NO_PARAMS);
        }
    }

    /** Logs the network's revenue report [paidObject] again under the serving [network]'s own event name, when known. */
    public static void trackPaid(AdTracker tracker, Object paidObject, Network network) {
        if (network != null) {
            tracker.track("hk_ad_paid_" + network.getValue(), new ValueCallback(paidObject, 1));
        }
    }
}
