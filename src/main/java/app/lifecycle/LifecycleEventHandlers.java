/*
 * Holds default handlers, each of which only asserts with Kotlin intrinsics that its arguments are
 * non-null and otherwise does nothing. A null argument throws, and any other input is a no-op.
 * AppLifecycleTracker forwards its non-update callbacks here.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleEventHandlers {

    /**
     * Not called by AppLifecycleTracker, whose created callback runs the update check instead.
     */
    public static void handleActivityCreated(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void handleActivityDestroyed(Activity activity) {
        // Reached from AppLifecycleTracker.onActivityDestroyed after the map entry is removed.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void handleActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Like handleActivityCreated, this is not reached from AppLifecycleTracker's resumed callback.
     */
    public static void handleActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void handleSaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The outState bundle must also be non-null, matching the dispatcher's check.
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    public static void handleActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void handleActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public static void handleApplicationCreated(Application application) {
        // Rejects a null application and does nothing else.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public static void handleStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Parameter names mirror LifecycleEventObserver's source and event, and both are required.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
