package sticker

import com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Receives the result of a sticker pack download: once every file arrived, the pack is stored
 * and becomes the screen's selected sticker; a failed download changes nothing.
 */
class StickerDetailCollector(
    private val viewModel: StickerDetailViewModel,
    private val sticker: StickerModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (!value) return
        withContext(Dispatchers.IO) { viewModel.repository.localDataSource.dao.insert(sticker) }
        viewModel.sticker = sticker
    }
}
