/*
 * Provides static fan-out helpers. Each dispatch method null-checks its arguments with Kotlin
 * intrinsics, then calls the matching callback on every module in the registry's list, in list
 * order, on the caller's thread. addModule appends to that same list. The helpers hold no state of
 * their own because the registry is passed in and owns the list. If a module throws, the loop
 * stops and the modules after it miss that event.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class LifecycleDispatcher {

    public static void dispatchActivityCreated(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity, final Bundle bundle) {
        // The bundle is not checked because it may be null when there is no saved state.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A for-each over an ArrayList fails fast: a module that calls addModule during dispatch
        // causes ConcurrentModificationException on the next step.
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivityCreated(activity, bundle);
        }
    }

    public static void dispatchApplicationCreated(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Application application) {
        // Only the application is checked. The registry is dereferenced without a check, so a null
        // registry throws from getModules.
        Intrinsics.checkNotNullParameter(application, "application");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onApplicationCreated(application);
        }
    }

    public static void dispatchActivityStarted(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity) {
        // Same loop shape as dispatchActivityCreated, with only the activity argument.
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivityStarted(activity);
        }
    }

    public static void dispatchActivityPaused(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity) {
        // Paused events reach modules in the order they were added.
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivityPaused(activity);
        }
    }

    public static void dispatchActivityStopped(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity) {
        // Stopped events use the same ordered fan-out.
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivityStopped(activity);
        }
    }

    public static void dispatchActivityDestroyed(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity) {
        // For AppLifecycleTracker this is the call that removes the activity's entry from
        // checkedActivities.
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivityDestroyed(activity);
        }
    }

    public static void dispatchSaveInstanceState(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState must be non-null, unlike the bundle in dispatchActivityCreated.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivitySaveInstanceState(activity, bundle);
        }
    }

    public static void dispatchActivityResumed(AppLifecycleModuleRegistry appLifecycleModulePlugin, final Activity activity) {
        // For AppLifecycleTracker this triggers the resume-time update check when the preference
        // allows it.
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onActivityResumed(activity);
        }
    }

    public static void dispatchStateChanged(AppLifecycleModuleRegistry appLifecycleModulePlugin, final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // The names "source" and "event" match the parameters of
        // LifecycleEventObserver.onStateChanged, and both must be non-null.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        for (Object appLifecycleModule : appLifecycleModulePlugin.getModules()) {
            ((AppLifecycleModule) appLifecycleModule).onStateChanged(lifecycleOwner, event);
        }
    }

    public static void addModule(AppLifecycleModuleRegistry appLifecycleModulePlugin, final AppLifecycleModule appLifecycleModule) {
        // There is no duplicate check: adding the same module twice makes it receive every event
        // twice.
        Intrinsics.checkNotNullParameter(appLifecycleModule, "module");
        Timber.Forest forest = Timber.Forest;
        // The module's toString is logged at debug level before it is appended.
        forest.d("Plugin new module: " + appLifecycleModule, new Object[0]);
        appLifecycleModulePlugin.getModules().add(appLifecycleModule);
    }
}
