package app.preview

import android.widget.Toast
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment

/**
 * A failed theme download (kind 2: keyboard theme, 3: Giphy, 4: Pexels): the progress dialog
 * closes, the apply button reads Apply again and the user is told.
 */
class PreviewErrorCallback(private val fragment: ThemePreviewFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? MainActivity)?.setDialogVisible(false, false)
        fragment.binding?.applyButton?.setText(R.string.apply)
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.theme_apply_failed, Toast.LENGTH_SHORT).show()
    }
}
