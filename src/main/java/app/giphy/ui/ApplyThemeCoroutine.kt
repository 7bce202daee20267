package app.giphy.ui

import app.giphy.model.PexelsModel
import app.image.ImageUtils
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The photo preview's apply and edit step: makes a custom theme of the Pexels photo [model] (the
 * photo saved under filesDir/pexels, downloaded when absent, as the keyboard background) and hands
 * it to [callback] on the main thread. A failed download hands nothing on. Launched in the scope of
 * [viewModel]; the continuation argument is the completion slot of a coroutine lambda (null).
 */
class ApplyThemeCoroutine(
    val viewModel: GiphyThemeViewModel,
    val model: PexelsModel,
    val callback: (KeyboardModel) -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = model.backgroundUrl
        if (url.isEmpty()) return
        val dir = File(MainApplication.appContext().filesDir, "pexels")
        val file = File(dir, "${model.id}.jpg")
        if (!(file.exists() && file.length() > 0L)) {
            dir.mkdirs()
            if (!ImageUtils.downloadFile(url, file).await() || !file.exists()) return
        }
        val theme = KeyboardModel.getCustomKeyboard().copy(
            displayedName = model.alt?.takeIf { it.isNotBlank() } ?: "Pexels ${model.id}",
            keyboardBackground = KeyboardModel.KeyboardBackground(image = file.absolutePath)
        )
        withContext(Dispatchers.Main) { callback(theme) }
    }
}
