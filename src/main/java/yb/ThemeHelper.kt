package yb

import app.adapter.ThemeApplier
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Applies one theme made ready on the photo/GIF theme screen: [applyTheme] makes [keyboardModel]
 * the keyboard in use, then runs [onApplied].
 */
class ThemeHelper(
    private val keyboardModel: KeyboardModel,
    private val onApplied: () -> Unit
) {
    fun applyTheme() {
        ThemeApplier.apply(keyboardModel)
        onApplied()
    }
}
