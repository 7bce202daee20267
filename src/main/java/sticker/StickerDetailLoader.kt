/*
 * Downloads a sticker and feeds the results to the detail view. The downloader works in the view
 * model's scope, and its download runs inside a cold flow. collectLatest hands each emitted value
 * to the detail collector and cancels work on the previous value.
 */
package sticker

import androidx.lifecycle.viewModelScope
import com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import app.image.StickerDownloader
import download.DownloaderFactory
import download.DownloaderType
import kotlinx.coroutines.flow.collectLatest

class StickerDetailLoader(
    private val viewModel: StickerDetailViewModel,
    private val sticker: StickerModel,
) {
    suspend fun load() {
        val scope = viewModel.viewModelScope
        val ioDispatcher = DownloaderFactory.create(DownloaderType.STICKER)
        val downloader = StickerDownloader(sticker, ioDispatcher, scope)
        val flow = kotlinx.coroutines.flow.flow<Boolean> { with(downloader) { download() } }
        StickerDetailCollector(viewModel, sticker, null).let { flow.collectLatest(it) }
    }
}
