package themepicker

import android.widget.Toast
import app.image.ImageUtils
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.choosetheme.ChooseThemeKeyboard
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The three ends of a theme download started from the keyboard's theme panel, run on the main
 * thread: kind 0 when it starts (a "downloading" note), kind 1 when it is done (the theme is
 * applied to the keyboard once its files are there; KeyboardLoader runs it after a failure too,
 * before kind 2), kind 2 when it failed (a "try again" note).
 */
class ThemeApplyCallback(
    private val keyboard: ChooseThemeKeyboard,
    private val model: KeyboardModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        keyboard.post {
            when (kind) {
                0 -> Toast.makeText(keyboard.context, R.string.theme_downloading, Toast.LENGTH_SHORT).show()
                1 -> if (ImageUtils.modelFileExists(model)) (keyboard.ime as KeyboardIMEV2?)?.applyTheme(model)
                else -> Toast.makeText(keyboard.context, R.string.theme_apply_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
