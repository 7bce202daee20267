package dev.norletor.haki.controller

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.talralix.ActivityTracker
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.controller.placement.Placement

/**
 * Shows [appOpenAd] each time the app comes back to the foreground, over the activity in front,
 * unless that screen is one of [excludedScreens] (a navigation destination id or an activity or
 * fragment class), such as the splash, which shows its own.
 */
class HakiAppOpenManager : DefaultLifecycleObserver {
    val excludedScreens = HashSet<Any>()

    private var observing = false

    /** The ad to show; setting it starts watching the app's foreground. */
    var appOpenAd: FullscreenAd? = null
        set(value) {
            field = value
            if (value != null && !observing) {
                observing = true
                Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
            }
        }

    override fun onStart(owner: LifecycleOwner) {
        val ad = appOpenAd ?: return
        val activity = ActivityTracker.activity ?: return
        if (activity.isFinishing || activity.isDestroyed || isExcluded(activity)) return
        HakiAdManager.show(ad, activity)
    }

    private fun isExcluded(activity: Activity): Boolean {
        if (excludedScreens.contains(activity.javaClass)) return true
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment
        if (host != null && excludedScreens.contains(host.javaClass)) return true
        val navHost = host as? NavHostFragment ?: return false
        val destinationId = navHost.navController.currentDestination?.id
        if (destinationId != null && excludedScreens.contains(destinationId)) return true
        val shown = navHost.childFragmentManager.primaryNavigationFragment
        return shown != null && excludedScreens.contains(shown.javaClass)
    }

    companion object {
        /** The placement of the app-open ad. */
        val appOpenPlacement: Placement by lazy { HakiAdManager.placement("app_open", true) }
    }
}
