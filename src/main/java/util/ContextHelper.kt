package util

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import download.DownloadPaths

/** Where the app keeps downloaded content on this device. */
object ContextHelper {
    /** The folder of a sticker pack's files: filesDir/stickers/<pack name>. */
    @JvmStatic
    fun stickerDir(model: StickerModel): String = DownloadPaths.basePath + model.name
}
