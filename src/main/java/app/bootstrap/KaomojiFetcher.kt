/*
 * Downloads kaomoji_text.json and saves it as kaomoji.json in the app's files directory, with
 * overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class KaomojiFetcher {

    /**
     * Suspends until the download call returns.
     */
    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "kaomoji.json")
        downloadFile("https://cdn.example/phone-keyboard/result/kaomoji_text.json", file, overwrite = true)
    }
}
