package widgettasks

import kotlinx.coroutines.CoroutineScope
import widgets.WidgetController

/**
 * Runs the widget's click work. The last argument is the unused continuation slot of the compiled
 * coroutine.
 */
class WidgetClickTask(
    private val widget: WidgetController,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        widget.onWidgetClick()
    }
}
