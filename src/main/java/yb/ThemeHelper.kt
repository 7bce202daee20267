package yb

import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Applies one theme: [applyTheme] stores [keyboardModel] through [repository] as the keyboard in
 * use, then runs [onApplied].
 */
class ThemeHelper(
    private val keyboardModel: KeyboardModel,
    private val repository: KeyboardRepository,
    private val onApplied: () -> Unit
) {
    fun applyTheme() {
        repository.applyKeyboard(keyboardModel)
        onApplied()
    }
}
