/*
 * Downloads the custom-component JSON into the app's private files directory, with overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class CustomComponentFetcher {

    /**
     * Suspending, so call it from a coroutine. The local file name is fixed.
     */
    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "custom_component.json")
        downloadFile(
            "https://cdn.example/phone-keyboard/result/keyComponent/custom_component.json",
            file,
            overwrite = true
        )
    }
}
