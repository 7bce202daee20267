package imagetext

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/** Sticker packs by their preview; a tap hands the pack to [onStickerClick]. */
class StickerListAdapter(val onStickerClick: (StickerModel) -> Unit) : ClickableListAdapter<StickerModel>(22) {
    override fun label(item: StickerModel): String = item.displayedName
    override fun image(item: StickerModel): Any? = item.getPreviewImagePath()
}
