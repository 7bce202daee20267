/*
 * Combines the view model's keyboardState and fontState through StateCombiner kind 6 and hands
 * each result to a KeyboardListSubmitter for the service.
 */
package app.keyboard.async

import kotlinx.coroutines.flow.collectLatest

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import combiners.StateCombiner
import kotlinx.coroutines.CoroutineScope

class ImeStateCollector(
    private val ime: KeyboardIMEV2,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectState(scope)

    suspend fun collectState(scope: CoroutineScope) {
        // Emits once both flows hold a value and again on any change of either, so a font change
        // alone resubmits the keyboard list.
        val signals = kotlinx.coroutines.flow.combine(
            ime.viewModel.keyboardState,
            ime.viewModel.fontState,
            StateCombiner(6, null) as suspend (Any?, Any?) -> Any?,
        )
        signals.collectLatest(KeyboardListSubmitter(ime, null) as suspend (Any?) -> Unit)
    }
}
