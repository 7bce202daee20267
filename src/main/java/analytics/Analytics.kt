package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance, as the screens fetch it. */
object Analytics {
    @JvmStatic
    fun get(): FirebaseAnalytics = AnalyticsLogger.getInstance()
}
