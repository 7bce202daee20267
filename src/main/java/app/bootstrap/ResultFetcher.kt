/*
 * Refreshes resources.json from the remote result_v2.json, then asks KeyboardModelLoader to reload
 * its models.
 */
package app.bootstrap

import app.download.downloadFile
import app.keyboard.loader.KeyboardModelLoader
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class ResultFetcher {

    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "resources.json")
        downloadFile(
            "https://cdn.example/phone-keyboard/result/result_v2.json",
            file,
            overwrite = true
        )
        // Called only after downloadFile returns, so the reload follows the fresh download.
        KeyboardModelLoader.reloadModels()
    }
}
