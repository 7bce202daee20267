/*
 * Downloads the remote sticker JSON and saves it as stickers.json in app-private files, with
 * overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class StickersFetcher {

    /**
     * Suspending, so run it from a coroutine.
     */
    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "stickers.json")
        downloadFile(
            "https://cdn.example/phone-keyboard/result/sticker.json",
            file,
            overwrite = true
        )
    }
}
