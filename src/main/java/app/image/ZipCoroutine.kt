package app.image

import com.norletor.phonekeyboard.MainApplication

/** Called on the main thread when a theme archive cannot be unpacked: tells the user. */
object ZipCoroutine {
    fun invoke() {
        ShareUtils.log("Theme archive could not be unpacked")
        MainApplication.showToast("Theme download failed")
    }
}
