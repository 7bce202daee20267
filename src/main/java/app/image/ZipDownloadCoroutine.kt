/*
 * Downloads a keyboard's zip archive into its model directory, extracts it there on the IO
 * dispatcher, deletes the archive and emits true; any exception emits false instead. The given
 * HTTP client is closed on every path, and download progress reaches onDownloadCallback through
 * ForwardingLambda.
 */
package app.image

import io.ktor.client.HttpClient as ResourceHandle
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.io.File
import keyboard.download.ForwardingLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Boolean>.ZipDownloadCoroutine(
    keyboardModel: KeyboardModel,
    response: ResourceHandle,
    removeIfExists: Boolean,
    onDownloadCallback: (Int) -> Unit
) {
    val modelKeyboardFileZip: String = ImageUtils.modelDir(keyboardModel)
    val file = java.io.File(modelKeyboardFileZip)
    // mkdir creates only the last level, so the parent of the model directory must already exist.
    if (!file.exists()) {
        file.mkdir()
    }
    try {
        val fileResult =
            java.io.File(modelKeyboardFileZip + "/" + keyboardModel.name + ".zip")
        val downloadUrlZip =
            "https://downloads.example/phone-keyboard/result/" + keyboardModel.name + ".zip"
        ImageUtils.downloadFileRetry(
            response,
            downloadUrlZip,
            fileResult,
            removeIfExists,
            ForwardingLambda(onDownloadCallback)
        )
        withContext(
            Dispatchers.IO,
            ZipExtractor(
                fileResult,
                file
            )
        )
        // The zip is removed only after extraction, because withContext suspends until the
        // ZipExtractor block returns.
        fileResult.delete()
        emit(true)
    } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
        emit(false)
    } finally {
        response.close()
    }
}
