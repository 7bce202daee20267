package app.stats

import analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics for the application, under the name the in-app update code reads. */
object Analytics {
    @JvmStatic
    fun getInstance(): FirebaseAnalytics = AnalyticsLogger.getInstance()
}
