package app.sticker

import android.view.View
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * Shows the sticker panel in the panel area: the bar of sticker sets (the catalogue's) and the
 * stickers of [sticker], else of the set shown before, else of the first downloaded set, else of
 * the first set. The last argument is the compiled default-arguments mask.
 */
fun showStickers(ime: KeyboardIMEV2, sticker: StickerModel? = null, @Suppress("UNUSED_PARAMETER") mask: Int = 0) {
    val panels = ime.panels ?: return
    val sets = ime.getRepository().getStickers()
    ime.viewModel.keyboardState.value = sets
    val shown = sticker ?: ime.viewModel.fontState.value ?: sets.firstOrNull { it.hasAllFile() } ?: sets.firstOrNull()
    panels.clKeyboardMainContainer.visibility = View.GONE
    panels.flItemContainer.visibility = View.VISIBLE
    panels.clBottomView.visibility = View.VISIBLE
    panels.keyboardSticker.visibility = View.VISIBLE
    panels.rvStickerThumbnail.visibility = View.VISIBLE
    if (shown != null) {
        ime.viewModel.stickerEvents.select(shown)
    } else {
        panels.keyboardSticker.showStickers(null)
    }
}
