package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Lifecycle module that keeps the app's activity in front (weakly), leaving out the activities of
 * [ignoredActivityClasses] (the ad SDK's own full-screen activity), so they never count as the
 * app's current activity.
 */
class ActivityLifecycleModule(val ignoredActivityClasses: Set<Class<*>>) : AppLifecycleModule {
    private var current: WeakReference<Activity>? = null

    /** The app's resumed activity, or null when none is in front. */
    val currentActivity: Activity? get() = current?.get()

    private fun ignored(activity: Activity) = ignoredActivityClasses.any { it.isInstance(activity) }

    override fun onApplicationCreated(application: Application) = LifecycleEventHandlers.handleApplicationCreated(application)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = LifecycleEventHandlers.handleActivityCreated(activity)

    override fun onActivityStarted(activity: Activity) = LifecycleEventHandlers.handleActivityStarted(activity)

    override fun onActivityResumed(activity: Activity) {
        if (!ignored(activity)) current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = LifecycleEventHandlers.handleActivityPaused(activity)

    override fun onActivityStopped(activity: Activity) = LifecycleEventHandlers.handleActivityStopped(activity)

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        LifecycleEventHandlers.handleSaveInstanceState(activity, bundle)

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) =
        LifecycleEventHandlers.handleStateChanged(lifecycleOwner, event)
}
