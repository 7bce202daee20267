package yb

import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.presentation.keepCustomTheme
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Applies one theme made ready on the photo/GIF theme screen: [applyTheme] gives [keyboardModel]
 * its folder and its row and makes it the keyboard in use, then runs [onApplied].
 */
class ThemeHelper(
    private val keyboardModel: KeyboardModel,
    private val repository: KeyboardRepository,
    private val onApplied: () -> Unit
) {
    fun applyTheme() {
        keepCustomTheme(keyboardModel)
        repository.applyKeyboard(keyboardModel)
        onApplied()
    }
}
