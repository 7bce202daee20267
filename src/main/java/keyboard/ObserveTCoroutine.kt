/*
 * Collects the controller's updates flow and passes each value to an ObserveTBlock. With
 * collectLatest, any newer update cancels a block that is still running.
 */
package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveTCoroutine(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observe(scope)

    suspend fun observe(scope: CoroutineScope) {
        controller.updates.collectLatest(ObserveTBlock(controller, null))
    }
}
