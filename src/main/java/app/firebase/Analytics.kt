package app.firebase

import analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics for the application, under the name the install-referrer code reads. */
object Analytics {
    @JvmStatic
    fun getInstance(): FirebaseAnalytics = AnalyticsLogger.getInstance()
}
