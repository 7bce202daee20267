/*
 * Downloads the Giphy category JSON into the app's private files directory, with overwrite set.
 */
package app.bootstrap

import app.download.downloadFile
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class GiphyCategoriesFetcher {

    /**
     * Suspends until the download call returns.
     */
    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "giphy_categories.json")
        downloadFile("https://cdn.example/phone-keyboard/result/giphy_categories.json", file, overwrite = true)
    }

}
