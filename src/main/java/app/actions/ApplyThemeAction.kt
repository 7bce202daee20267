package app.actions

import android.widget.Toast
import androidx.core.os.bundleOf
import app.adapter.ThemeApplier
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The steps after a theme is chosen on the preview screen. Kind 1 (fragment, keyboard, next
 * action): the theme's files are downloaded; the progress dialog closes, the theme is applied and
 * the next action runs. Kinds 2-4 (activity with a keyboard theme, a Giphy GIF or a Pexels photo):
 * the theme is in use; the user is told.
 */
class ApplyThemeAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val fragment = first as ThemePreviewFragment
                val model = second as KeyboardModel
                (fragment.activity as? MainActivity)?.setDialogVisible(false, false)
                ThemeApplier.apply(model)
                (third as () -> Unit).invoke()
            }

            else -> {
                val activity = first as android.app.Activity
                Toast.makeText(activity, R.string.theme_applied, Toast.LENGTH_SHORT).show()
                val fragment = (if (kind == 3) second else third) as ThemePreviewFragment
                NavigationErrors.navigate(fragment, R.id.themeResulFragment, bundleOf("IS_THEME" to "THEME"))
            }
        }
    }
}
