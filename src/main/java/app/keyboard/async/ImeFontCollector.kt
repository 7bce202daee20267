/*
 * Collects the view model's fontState for the keyboard service and passes each font value to a
 * StickerKeyboardUpdater, cancelling any unfinished update when a newer value arrives.
 */
package app.keyboard.async

import kotlinx.coroutines.flow.collectLatest

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import kotlinx.coroutines.CoroutineScope

class ImeFontCollector(
    private val ime: KeyboardIMEV2,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectFonts(scope)

    suspend fun collectFonts(scope: CoroutineScope) {
        ime.viewModel.fontState.collectLatest(StickerKeyboardUpdater(ime, null) as suspend (Any?) -> Unit)
    }
}
