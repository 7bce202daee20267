package state

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.ump.UserMessagingPlatform
import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.initializer.gdpr.HakiGDPR

/** Starts the ad networks of [dev.norletor.haki.controller.HakiAdManager] once and says whether ads are on. */
class KeyboardIMEKey {
    var initialized = false
        private set

    /**
     * Gathers the user's consent (HakiGDPR), then starts the ad networks (this build has none
     * to start), then calls [onComplete]. Without consent the app goes on all the same.
     */
    fun initialize(activity: Activity, onComplete: () -> Unit) {
        val gdpr = HakiGDPR()
        gdpr.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        gdpr.gatherConsent(activity) { status ->
            if (!status.isSuccess) HakiAdManager.logger().w("Consent not gathered: ${status.formError}")
            initialized = gdpr.canRequestAds()
            Handler(Looper.getMainLooper()).post {
                if (!activity.isFinishing) onComplete()
            }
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
