package dev.norletor.haki.controller

import android.app.Activity
import android.os.Handler
import android.os.Looper
import adcore.PlaceholderFullscreenAd
import adcore.PlaceholderInlineAd
import dev.norletor.haki.controller.placement.Placement

/**
 * The app's ad manager. [sdkInitializer] starts the ad networks once; callers continue in the
 * callback it gives back on the main thread.
 */
object HakiAdManager {
    val sdkInitializer = SdkInitializer()

    /**
     * The ad of [placement], after its remote settings are read: a full-screen ad for the
     * full-screen types, an inline ad otherwise.
     */
    fun adFor(placement: Placement): Any {
        placement.fetch()
        return if (placement.adType.v.isFullscreen) PlaceholderFullscreenAd(placement) else PlaceholderInlineAd(placement)
    }

    class SdkInitializer {
        var initialized = false
            private set

        /** Starts the ad networks (this build has none to start), then calls [onComplete]. */
        fun initialize(activity: Activity, onComplete: () -> Unit) {
            initialized = true
            Handler(Looper.getMainLooper()).post {
                if (!activity.isFinishing) onComplete()
            }
        }
    }
}
