/*
 * Downloads the remote font JSON and stores it as special_font.json in app-private files, with
 * overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class DrariTorFetcher {

    suspend fun fetch() {
        // The local name differs from the remote font.json.
        val file = File(MainApplication.appContext().filesDir, "special_font.json")
        downloadFile("https://cdn.example/phone-keyboard/result/font.json", file, overwrite = true)
    }
}
