/*
 * Collects the controller's events flow and passes each value to an ObserveRBlock. With
 * collectLatest, any newer event cancels a block that is still running.
 */
package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveRCoroutine(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observe(scope)

    suspend fun observe(scope: CoroutineScope) {
        controller.events.collectLatest(ObserveRBlock(controller, null))
    }
}
