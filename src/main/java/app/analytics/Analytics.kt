package app.analytics

import analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** Firebase Analytics for the application, under the name the customization tabs read. */
object Analytics {
    @JvmStatic
    fun instance(): FirebaseAnalytics = AnalyticsLogger.getInstance()
}
