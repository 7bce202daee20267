package app.storage

import app.keyboard.item.AppPaths
import java.io.File

/** Makes sure the app's download folders exist before files are written into them. */
object StorageManager {
    fun prepare() {
        File(AppPaths.keyComponentPath).mkdirs()
        File(AppPaths.componentDir).mkdirs()
    }
}
