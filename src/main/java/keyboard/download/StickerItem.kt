package keyboard.download

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/** A sticker set in the sticker panel's bar, marked while it is the set shown. */
data class StickerItem(
    val sticker: StickerModel,
    val isSelected: Boolean,
)
