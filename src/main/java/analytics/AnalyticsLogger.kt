package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.norletor.phonekeyboard.MainApplication

/** The app's analytics logger: Firebase Analytics for the application. */
object AnalyticsLogger {
    @JvmStatic
    fun getInstance(): FirebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.get())
}
