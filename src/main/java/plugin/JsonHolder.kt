/*
 * A singleton that holds lifecycle modules in one list and forwards application, activity and
 * Lifecycle-event callbacks to LifecycleDispatcher. Each override is a one-line delegation that
 * passes this registry as the first argument, followed by the callback's own arguments unchanged.
 * The registry keeps no state besides the module list.
 */
package plugin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AppLifecycleModuleRegistry
import app.lifecycle.LifecycleDispatcher

/**
 * The app's registry of lifecycle modules: the start-up modules are added to it (ModuleInit.PLUGIN)
 * and every callback it receives goes to each of them, in the order they were added.
 */
object JsonHolder : AppLifecycleModuleRegistry {
    /**
     * getModules returns this list itself, not a copy, so modules added through it are the ones
     * later dispatches work with.
     */
    private val modules = ArrayList<Any?>()

    override fun getModules(): ArrayList<Any?> = modules

    override fun onApplicationCreated(application: Application) =
        LifecycleDispatcher.dispatchApplicationCreated(this, application)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) =
        LifecycleDispatcher.dispatchActivityCreated(this, activity, bundle)

    override fun onActivityStarted(activity: Activity) = LifecycleDispatcher.dispatchActivityStarted(this, activity)

    override fun onActivityResumed(activity: Activity) = LifecycleDispatcher.dispatchActivityResumed(this, activity)

    override fun onActivityPaused(activity: Activity) = LifecycleDispatcher.dispatchActivityPaused(this, activity)

    override fun onActivityStopped(activity: Activity) = LifecycleDispatcher.dispatchActivityStopped(this, activity)

    /**
     * The bundle is passed on as the same reference, so anything a module writes into it ends up
     * in the state Android saves for the activity.
     */
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        LifecycleDispatcher.dispatchSaveInstanceState(this, activity, bundle)

    override fun onActivityDestroyed(activity: Activity) = LifecycleDispatcher.dispatchActivityDestroyed(this, activity)

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) =
        LifecycleDispatcher.dispatchStateChanged(this, lifecycleOwner, event)
}
