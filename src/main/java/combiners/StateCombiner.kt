package combiners

import app.session.store.SessionPipeline
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import keyboard.download.EmojiCategoryContent

/**
 * Joins two states of the keyboard's view model into the list a panel bar shows: kind 6 the
 * sticker sets with the shown one marked, kind 7 the emoji tabs with the shown one marked.
 */
class StateCombiner(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        6 -> SessionPipeline().mapStickers(first as List<StickerModel>, second as StickerModel?)
        else -> SessionPipeline().mapCategoryEvents(first as List<EmojiCategoryContent>, second as EmojiCategoryContent?)
    }
}
