package addon

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AppLifecycleModule
import app.lifecycle.LifecycleEventHandlers

/**
 * The add-on lifecycle module, one shared [instance] added to the registry at start-up. The code
 * gives it no work of its own: every callback takes the shared default handling.
 */
class AddonPlugin private constructor() : AppLifecycleModule {
    override fun onApplicationCreated(application: Application) = LifecycleEventHandlers.handleApplicationCreated(application)
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = LifecycleEventHandlers.handleActivityCreated(activity)
    override fun onActivityStarted(activity: Activity) = LifecycleEventHandlers.handleActivityStarted(activity)
    override fun onActivityResumed(activity: Activity) = LifecycleEventHandlers.handleActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = LifecycleEventHandlers.handleActivityPaused(activity)
    override fun onActivityStopped(activity: Activity) = LifecycleEventHandlers.handleActivityStopped(activity)
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        LifecycleEventHandlers.handleSaveInstanceState(activity, bundle)
    override fun onActivityDestroyed(activity: Activity) = LifecycleEventHandlers.handleActivityDestroyed(activity)
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) =
        LifecycleEventHandlers.handleStateChanged(lifecycleOwner, event)

    companion object {
        @JvmField
        val instance = AddonPlugin()
    }
}
