package app.keyboard.async

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import kotlinx.coroutines.CoroutineScope

class ImeFontCollector(
    private val ime: KeyboardIMEV2,
) {
    suspend fun collectFonts(scope: CoroutineScope) {
        // Each fontState value is handed to StickerKeyboardUpdater for this ime.
        ja.h.r(ime.viewModel.fontState, StickerKeyboardUpdater(ime, null))
    }
}
