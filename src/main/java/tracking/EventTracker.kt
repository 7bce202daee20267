package tracking

import analytics.AnalyticsLogger

/** Logs a screen or click event, by name, to the app's analytics. */
object EventTracker {
    @JvmStatic
    fun track(name: String) {
        AnalyticsLogger.getInstance().logEvent(name, null)
    }

    @JvmStatic
    fun logEvent(name: String) = track(name)
}
