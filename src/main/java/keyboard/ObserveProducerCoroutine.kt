/*
 * Collects the producer flow of the controller's view model and hands each value to an
 * ObserveProducerBlock. With collectLatest, a newer value cancels a block still in progress.
 */
package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveProducerCoroutine(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observe(scope)

    suspend fun observe(scope: CoroutineScope) {
        controller.viewModel.producer.collectLatest(ObserveProducerBlock(controller, null))
    }
}
