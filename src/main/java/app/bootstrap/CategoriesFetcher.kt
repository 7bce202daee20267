/*
 * Refreshes categories.json in app-private storage from the remote v2 file, then asks
 * KeyboardModelLoader to reload categories.
 */
package app.bootstrap

import app.download.downloadFile
import app.keyboard.loader.KeyboardModelLoader
import com.norletor.phonekeyboard.MainApplication
import java.io.File

class CategoriesFetcher {

    suspend fun fetch() {
        val file = File(MainApplication.appContext().filesDir, "categories.json")
        downloadFile(
            "https://cdn.example/phone-keyboard/result/categories_v2.json",
            file,
            overwrite = true
        )
        // The reload runs only after downloadFile returns, so it follows the new download.
        KeyboardModelLoader.reloadCategories()
    }
}
