package app.logging

import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/** Argument key of the text-art explorer: the title shown on top (icon id and name). */
const val TITLE_CONTENT = "TITLE_CONTENT"

/** Argument key of the text-art explorer: the position of the chosen text-art category. */
const val TEXT_ART_POSITION = "TEXT_ART_POSITION"

/**
 * Logs the event [name] to analytics with the parameters [params] adds; [paramName] names the
 * parameter the event carries ("" for none).
 */
fun analyticsTime(name: String, @Suppress("UNUSED_PARAMETER") paramName: String, params: ParametersBuilder.() -> Unit) {
    Firebase.analytics.logEvent(name, params)
}
