package events

import com.google.firebase.analytics.FirebaseAnalytics

/** Sends a named event, without parameters, to Firebase Analytics. */
object EventLogger {
    fun log(analytics: FirebaseAnalytics, eventName: String) {
        analytics.logEvent(eventName, null)
    }
}
