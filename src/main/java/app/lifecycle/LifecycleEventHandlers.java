package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.logging2.d0_2;

/**
 * Default bodies for the lifecycle callbacks. Each passes its arguments, with their parameter
 * names, to d0_2.l and does nothing more.
 */
public abstract class LifecycleEventHandlers {

    /**
     * AppLifecycleTracker handles activity creation itself and does not call this method.
     */
    public static void handleActivityCreated(Activity activity) {
        d0_2.l(activity, "activity");
    }

    public static void handleActivityDestroyed(Activity activity) {
        d0_2.l(activity, "activity");
    }

    public static void handleActivityPaused(Activity activity) {
        d0_2.l(activity, "activity");
    }

    /**
     * AppLifecycleTracker handles activity resume itself and does not call this method.
     */
    public static void handleActivityResumed(Activity activity) {
        d0_2.l(activity, "activity");
    }

    public static void handleSaveInstanceState(Activity activity, Bundle bundle) {
        d0_2.l(activity, "activity");
        d0_2.l(bundle, "outState");
    }

    public static void handleActivityStarted(Activity activity) {
        d0_2.l(activity, "activity");
    }

    public static void handleActivityStopped(Activity activity) {
        d0_2.l(activity, "activity");
    }

    public static void handleApplicationCreated(Application application) {
        d0_2.l(application, "application");
    }

    public static void handleStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        d0_2.l(lifecycleOwner, "source");
        d0_2.l(event, "event");
    }
}
