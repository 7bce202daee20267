package app.image

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** The stars the user picked in the rating prompt, as an event line for the log and Crashlytics. */
class RatingScoreEvent(private val eventName: String, private val number: Int) {
    fun send() = sendRatingEvent(eventName, number)
}

/** A rating prompt click with the stars picked, as an event line for the log and Crashlytics. */
class RatingClickEvent(private val eventName: String, private val number: Int) {
    fun send() = sendRatingEvent(eventName, number)
}

private fun sendRatingEvent(eventName: String, number: Int) {
    val line = "$eventName star=$number"
    Timber.i(line)
    FirebaseCrashlytics.getInstance().log(line)
}
