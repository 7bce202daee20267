package keyboard.download

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Choices made in the sticker panel, written to the view model's state. */
class StickerEvents(private val selected: MutableStateFlow<StickerModel?>) {
    fun select(sticker: StickerModel) {
        selected.value = sticker
    }
}
