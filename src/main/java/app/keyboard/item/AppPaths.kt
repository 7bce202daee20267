package app.keyboard.item

import com.norletor.phonekeyboard.MainApplication

/** Folders under filesDir where downloaded and user-made key components live. */
object AppPaths {
    /** Components downloaded from the content server's keyComponent folder. */
    val keyComponentPath: String
        get() = MainApplication.appContext().filesDir.absolutePath + "/keyComponent"

    /** Components copied out of a theme for customisation. */
    val componentDir: String
        get() = MainApplication.appContext().filesDir.absolutePath + "/component"
}
