/*
 * Reads the current keyboard theme straight from AppPreferences, the same value
 * KeyboardHelper.currentTheme returns.
 */
package app.adapter

import app.image.AppPreferences
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** The keyboard theme in use. */
object KeyboardModelProvider {
    @JvmStatic
    fun currentKeyboard(): KeyboardModel = AppPreferences.currentKeyboardModel.value
}
