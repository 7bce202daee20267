package utils

import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics shorthand the screens call. */
object StringUtils {
    /** Logs the event [name], without parameters, to [analytics]. */
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, name: String) {
        analytics.logEvent(name, null)
    }
}
