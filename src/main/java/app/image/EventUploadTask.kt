package app.image

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Coroutine body that writes an event line (and its error, if any) to the log.
 */
class EventUploadTask(private val eventName: String, private val error: Throwable?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.i(eventName)
        error?.let { Timber.e(it) }
    }
}
