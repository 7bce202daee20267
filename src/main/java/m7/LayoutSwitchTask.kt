package m7

import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import keyboard.layout.Keyboard

/**
 * Puts a key layout on the main keyboard, posted from KeyboardIMEV2.setKeyboardLayoutDelayed so it
 * runs after the key press is handled. layout null is the letters/symbols key: from the letters it
 * goes to the symbols, from any symbol page back to the language's letters. kind is the branch
 * number of the merged runnable class the code was decompiled from (17: this switch).
 */
class LayoutSwitchTask(
    private val kind: Int,
    private val ime: KeyboardIMEV2,
    private val layout: Int?,
) : Runnable {
    override fun run() {
        val target = layout
            ?: if (ime.currentLayoutType == 0) R.xml.keys_symbols else ime.resolveCurrentLayout()
        ime.currentLayoutType = when (target) {
            R.xml.keys_symbols -> ime.symbolsLayoutType
            R.xml.keys_symbols_shift -> ime.symbolsShiftLayoutType
            else -> 0
        }
        ime.keyboard = Keyboard(ime, target, ime.keyboardOptions)
        ime.setupAdapters()
        ime.updateKeyboardView()
        ime.invalidateKeyboard()
        ime.updateShift()
    }
}
