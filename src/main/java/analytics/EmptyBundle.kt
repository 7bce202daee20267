package analytics

import android.os.Bundle
import timber.log.Timber

/**
 * The app's event logger: an event name goes to Firebase Analytics (with no parameters) and to
 * the debug log. The logging coroutines load it before they write their line.
 */
object EmptyBundle {
    @JvmField
    val instance: EmptyBundle = this

    fun log(eventName: String) {
        AnalyticsLogger.getInstance().logEvent(eventName, Bundle())
        Timber.i(eventName)
    }
}
