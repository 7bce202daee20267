package sticker

import com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes [sticker]'s saved pack and reloads the list the detail screen shows. The last argument
 * is the unused continuation slot of the compiled coroutine.
 */
class a1_2(
    val model: StickerDetailViewModel,
    val sticker: StickerModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.deleteSticker(sticker)
        model.itemsState.value = model.repository.getStickers()
    }
}
