/*
 * Downloads the auto-result JSON into the app's private files directory, with overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class AutoResultFetcher {

    /**
     * Suspending, so it must run inside a coroutine. The target path is fixed under filesDir.
     */
    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "result_auto.json")
        downloadFile(
            "https://cdn.example/phone-keyboard/result/keyComponent/result_auto.json",
            file,
            overwrite = true
        )
    }
}
