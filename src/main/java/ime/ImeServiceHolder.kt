package ime

import android.inputmethodservice.InputMethodService
import app.adapter.KeyboardHelper

/** The running input method service, as the keyboard registers it with [KeyboardHelper]. */
object ImeServiceHolder {
    /** Null when no input method service is running. */
    @JvmStatic
    fun currentService(): InputMethodService? = KeyboardHelper.imeInstance()
}
