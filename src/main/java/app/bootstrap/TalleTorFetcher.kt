/*
 * Downloads small_image_text.json and keeps it as text_art.json in app-private files, with
 * overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class TalleTorFetcher {

    /**
     * Suspending, so it must run inside a coroutine.
     */
    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "text_art.json")
        downloadFile("https://cdn.example/phone-keyboard/result/small_image_text.json", file, overwrite = true)
    }
}
