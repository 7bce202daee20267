package app.keyboard.async

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import combiners.StateCombiner
import kotlinx.coroutines.CoroutineScope

class ImeStateCollector(
    private val ime: KeyboardIMEV2,
) {
    /**
     * Each combination of keyboardState and fontState, built by StateCombiner(6), goes to
     * KeyboardListSubmitter.
     */
    suspend fun collectState(scope: CoroutineScope) {
        val signals = ok.z_2(
            ime.viewModel.keyboardState,
            ime.viewModel.fontState,
            StateCombiner(6, null),
        )
        ja.h.r(signals, KeyboardListSubmitter(ime, null))
    }
}
