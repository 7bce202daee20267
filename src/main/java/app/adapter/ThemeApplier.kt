package app.adapter

import app.image.AppPreferences
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** Makes a theme whose files are on the device the keyboard's theme; the keyboard service follows the change. */
object ThemeApplier {
    @JvmStatic
    fun apply(model: KeyboardModel) {
        AppPreferences.currentKeyboardModel.value = model
    }
}
