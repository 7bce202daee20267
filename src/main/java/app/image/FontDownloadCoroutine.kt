/*
 * Emits one Boolean for whether the keyboard's font file is on disk. It emits true at once if the
 * file already exists; otherwise it emits the outcome of a retried download to that same path, and
 * false if any exception is thrown.
 */
package app.image

import io.ktor.client.HttpClient
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.FontDownloadCoroutine(keyboardModel: KeyboardModel) {
    val keyFontPath: String = ImageUtils.keyFontPath(keyboardModel)
    val fontSetting = File(keyFontPath)
    if (fontSetting.exists()) {
        emit(true)
        return
    }
    val handle = HttpClient()
    val downloaded = try {
        val keyFont =
            "https://downloads.example/phone-keyboard/result/fonts/" + keyboardModel.keyFont
        val fontFile = File(ImageUtils.keyFontPath(keyboardModel))
        ImageUtils.downloadFileRetry(handle, keyFont, fontFile)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    } finally {
        // The client is closed in finally, so it is released after both success and failure.
        handle.close()
    }
    emit(downloaded)
}
