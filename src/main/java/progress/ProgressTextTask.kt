package progress

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Animates a download dialog's progress text while its view scope lives: the text the view shows
 * is followed by one, two, three dots and none again, one step every half second.
 */
class ProgressTextTask(
    private val progress: TextView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = progress.text.toString().trimEnd('.')
        var dots = 0
        while (scope.isActive) {
            progress.text = text + ".".repeat(dots)
            dots = (dots + 1) % 4
            delay(500L)
        }
    }
}
