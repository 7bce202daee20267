package app.tracking

import com.google.firebase.analytics.FirebaseAnalytics

/** The event helper the in-app update code calls (as app.util.StringUtils.logEvent). */
object StringUtils {
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, name: String) = app.util.StringUtils.logEvent(analytics, name)
}
