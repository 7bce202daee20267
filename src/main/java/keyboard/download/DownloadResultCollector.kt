package keyboard.download

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends a theme download started from the keyboard (kind 0, the only kind): clears the view
 * model's openerState, then runs [onComplete] when [model] was downloaded with its font, else
 * [onError].
 */
internal class DownloadResultCollector(
    private val viewModel: KeyboardViewModel,
    private val model: KeyboardModel,
    private val onComplete: () -> Unit,
    private val onError: () -> Unit,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.openerState.value = false
        if (value) onComplete() else onError()
    }
}
