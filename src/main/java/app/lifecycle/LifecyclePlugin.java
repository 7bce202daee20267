/*
 * Application-wide lifecycle hook whose only logic of its own runs when the application is
 * created. If the stored install-referrer-started flag is not true, it launches a background
 * coroutine on the default dispatcher and passes it the application. Every activity and lifecycle
 * callback goes unchanged to the shared LifecycleEventHandlers, as TimberPlugin does too.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.talralix.HakiPreferences2;
import app.view.ViewScopes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class LifecyclePlugin implements AppLifecycleModule {
    /**
     * A single shared instance, since the class holds no state of its own.
     */
    public static final LifecyclePlugin instance = new LifecyclePlugin();

    @Override
    public final void onApplicationCreated(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        HakiPreferences2 prefs = HakiPreferences2.instance;
        KProperty prop0 = HakiPreferences2.delegates[0];
        Boolean value = prefs.getInstallReferrerStarted();
        // areEqual treats null as not true, so a fresh install with no stored value also starts
        // the work. InstallReferrerListener sets the flag to true once it has read a referrer.
        if (!Intrinsics.areEqual(value, Boolean.TRUE)) {
            Timber.Forest.d("InstallReferrerPlugin started");
            // The coroutine is launched without being awaited, so onApplicationCreated returns
            // without waiting for it.
            ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), new ZipCoroutine(application, null));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Delegated so that this plugin keeps the shared default handling for activity events.
        LifecycleEventHandlers.handleActivityCreated(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        LifecycleEventHandlers.handleActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        LifecycleEventHandlers.handleActivityPaused(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        LifecycleEventHandlers.handleActivityResumed(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LifecycleEventHandlers.handleSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        LifecycleEventHandlers.handleActivityStarted(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        LifecycleEventHandlers.handleActivityStopped(activity);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleEventHandlers.handleStateChanged(source, event);
    }
}
