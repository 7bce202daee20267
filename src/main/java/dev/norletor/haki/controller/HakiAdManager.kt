package dev.norletor.haki.controller

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * The app's ad manager. [sdkInitializer] starts the ad networks once; callers continue in the
 * callback it gives back on the main thread.
 */
object HakiAdManager {
    val sdkInitializer = SdkInitializer()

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
