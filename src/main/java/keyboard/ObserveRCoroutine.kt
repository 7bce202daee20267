package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveRCoroutine(private val controller: AdController) {
    suspend fun observe(scope: CoroutineScope) {
        // Suspends until the flow completes or this coroutine is cancelled.
        controller.events.collectLatest(ObserveRBlock(controller, null))
    }
}
