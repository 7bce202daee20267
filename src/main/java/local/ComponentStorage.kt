package local

import app.keyboard.item.AppPaths

/** Where downloaded key components live: one folder per component name under [rootPath]. */
object ComponentStorage {
    val rootPath: String
        get() = AppPaths.keyComponentPath
}
