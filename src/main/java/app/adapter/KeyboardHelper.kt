package app.adapter

import app.image.AppPreferences
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.lang.ref.WeakReference

/**
 * The keyboard's theme and the running input-method service, for the code outside the service:
 * the current theme is AppPreferences.currentKeyboardModel; the service registers itself while it
 * runs (AdController.onCreate/onDestroy) and is held weakly, so a destroyed service is not kept.
 */
object KeyboardHelper {
    private var running: WeakReference<KeyboardIMEV2>? = null

    /** The theme the keyboard shows now. */
    @JvmStatic
    fun currentTheme(): KeyboardModel = AppPreferences.currentKeyboardModel.value

    /** Makes model the current theme; the service's keyboardModelFlow follows it. */
    @JvmStatic
    fun applyTheme(model: KeyboardModel) {
        AppPreferences.currentKeyboardModel.value = model
    }

    /** The running keyboard service, or null when the keyboard is not up. */
    @JvmStatic
    fun imeInstance(): KeyboardIMEV2? = running?.get()

    @JvmStatic
    fun register(ime: KeyboardIMEV2?) {
        running = ime?.let { WeakReference(it) }
    }
}
