package app.setup

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.image.isKeyboardDefault
import app.image.isKeyboardEnabled
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * Gets the keyboard ready before a theme is applied: with the keyboard enabled and selected the
 * callback runs at once; otherwise the next setup step opens (the input-method settings to enable
 * it, or the system picker to select it) and the callback does not run.
 */
object KeyboardEnabler {
    fun enable(fragment: Fragment, onReady: () -> Unit) {
        val context = fragment.context ?: return
        when {
            !isKeyboardEnabled() -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.please_enable_keyboard, context.getString(R.string.keyboard_name)),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            }

            !isKeyboardDefault() -> {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showInputMethodPicker()
            }

            else -> onReady()
        }
    }
}
