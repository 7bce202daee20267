package app.preview

import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.keepCustomTheme
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * A Giphy (kind 0) or Pexels (kind 1) background made into a keyboard: the progress dialog closes,
 * the keyboard gets its folder and row, becomes the theme and [onApplied] runs.
 */
class PreviewResultCallback(
    private val fragment: ThemePreviewFragment,
    private val onApplied: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (fragment.activity as? MainActivity)?.setDialogVisible(false, false)
        val model = result as? KeyboardModel ?: return
        keepCustomTheme(model)
        fragment.activityViewModel.value.repository.applyKeyboard(model)
        onApplied()
    }
}
