package speech

import app.language.NoOpCallback

/** The speech panel's handlers until the service sets its own: both do nothing. */
object SpeechDefaults {
    val onRecordClick: () -> Unit = NoOpCallback
    val showLocale: () -> Unit = NoOpCallback
}
