package sticker

import androidx.core.os.bundleOf
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import tracking.EventTracker

/**
 * Taps on a sticker pack of the sticker tab: kind 0 the pack itself, any other kind its download
 * button. Both open the pack's detail screen, where it is downloaded, shared or deleted.
 */
class HomeStickerCallback(
    private val fragment: HomeStickerFragment,
    private val kind: Int,
) : (StickerModel) -> Unit {
    override fun invoke(sticker: StickerModel) {
        EventTracker.logEvent(if (kind == 0) "scSticker_Item_Click" else "scSticker_Download_Click")
        NavigationErrors.navigate(fragment, R.id.stickerDetailFragment, bundleOf("KEYBOARD_MODEL" to sticker))
    }
}
