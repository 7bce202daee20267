/*
 * Keeps a weak reference to the most recently resumed activity, so other code can find the
 * foreground screen without keeping it alive. A resume replaces the reference, and a destroy
 * clears it only when the destroyed activity is the one being held. Every other lifecycle callback
 * is passed on to LifecycleEventHandlers.
 */
package app.talralix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AppLifecycleModule
import app.lifecycle.LifecycleEventHandlers
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity
import java.lang.ref.WeakReference

object ActivityTracker : AppLifecycleModule {
    private var activityRef: WeakReference<Activity>? = null

    val activity: Activity?
        get() = activityRef?.get()

    /**
     * Returns null unless the current activity is an AdMob AdActivity or an AppLovin fullscreen
     * activity; DebugOverlayJob relies on this to draw only over ads.
     */
    fun getAdActivity(): Activity? =
        activity?.takeIf {
            it is AdActivity || it is AppLovinFullscreenActivity
        }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val current = this.activity
        // The equality check means that if an older activity is destroyed after a newer one has
        // resumed, the newer reference is kept.
        if (current != null && current == activity) {
            activityRef = WeakReference(null)
        }
    }

    override fun onApplicationCreated(application: Application) = LifecycleEventHandlers.handleApplicationCreated(application)
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = LifecycleEventHandlers.handleActivityCreated(activity)
    override fun onActivityStarted(activity: Activity) = LifecycleEventHandlers.handleActivityStarted(activity)
    override fun onActivityStopped(activity: Activity) = LifecycleEventHandlers.handleActivityStopped(activity)
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) =
        LifecycleEventHandlers.handleSaveInstanceState(activity, bundle)
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) =
        LifecycleEventHandlers.handleStateChanged(lifecycleOwner, event)
}
