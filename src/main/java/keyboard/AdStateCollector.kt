/*
 * Collects the ad state flow of the controller's view model and hands each value to an
 * AdStateBlock. With collectLatest, a newer value cancels a block that is still running.
 */
package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AdStateCollector(private val controller: AdController, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect(scope)

    suspend fun collect(scope: CoroutineScope) {
        controller.viewModel.adState.collectLatest(AdStateBlock(controller, null))
    }
}
