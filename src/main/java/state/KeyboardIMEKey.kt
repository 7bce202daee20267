package state

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Starts the ad networks of [dev.norletor.haki.controller.HakiAdManager] once and says whether ads are on. */
class KeyboardIMEKey {
    var initialized = false
        private set

    /** Starts the ad networks (this build has none to start), then calls [onComplete]. */
    fun initialize(activity: Activity, onComplete: () -> Unit) {
        initialized = true
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) onComplete()
        }
    }

    /** Screens (destination ids or classes) that the ad start-up leaves alone, such as the splash. */
    val excludedScreens = HashSet<Any>()

    /** False once the ads are turned off (a test ad was seen before the networks started). */
    var adsEnabled = true
        private set

    fun setEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }
}
