package app.talletor.detail

import android.view.View
import androidx.core.os.bundleOf
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * Buttons of the pack-downloaded sheet. kind 0 (primary) closes the sheet and opens the result
 * screen for the pack (IS_THEME "KAOMOJI" or "TEXT_ART") from the screen that showed it; any other
 * kind only closes the sheet. Both run the sheet's onDismiss.
 */
class PackDownloadClickListener(
    private val dialog: PackDownloadDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val host = dialog.parentFragment
        dialog.dismissAllowingStateLoss()
        dialog.onDismiss()
        if (kind == 0 && host != null) {
            NavigationErrors.navigate(
                host,
                R.id.themeResulFragment,
                bundleOf("IS_THEME" to if (dialog.isKaomoji) "KAOMOJI" else "TEXT_ART"),
            )
        }
    }
}
