/*
 * Defines one listener that receives per-activity callbacks, process-level Lifecycle events and an
 * application-created hook. LifecycleDispatcher fans each call out to every module in a registry,
 * and AppLifecycleTracker is one implementation.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public interface AppLifecycleModule extends Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * This hook belongs to neither framework interface. Among these files, only
     * LifecycleDispatcher.dispatchApplicationCreated calls it.
     */
    void onApplicationCreated(Application application);

    @Override
    void onActivityCreated(Activity activity, Bundle bundle);

    @Override
    void onActivityDestroyed(Activity activity);

    @Override
    void onActivityPaused(Activity activity);

    @Override
    void onActivityResumed(Activity activity);

    @Override
    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    @Override
    void onActivityStarted(Activity activity);

    @Override
    void onActivityStopped(Activity activity);

    @Override
    void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event);
}
