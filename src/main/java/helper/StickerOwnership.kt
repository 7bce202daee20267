package helper

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/** A sticker set counts as owned once every one of its files is on disk. */
object StickerOwnership {
    @JvmStatic
    fun isOwned(sticker: StickerModel): Boolean = sticker.hasAllFile()
}
