package download

import com.norletor.phonekeyboard.MainApplication

/** Where sticker packs are stored: basePath + pack name + "/" + file. */
object DownloadPaths {
    /** filesDir/stickers/, ending with a separator. */
    val basePath: String
        get() = MainApplication.appContext().filesDir.absolutePath + "/stickers/"
}
