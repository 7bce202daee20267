package keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveProducerCoroutine(private val controller: AdController) {
    suspend fun observe(scope: CoroutineScope) {
        // A newer producer value cancels any block still handling the previous one.
        controller.viewModel.producer.collectLatest(ObserveProducerBlock(controller, null))
    }
}
