package com.norletor.phonekeyboard.presentation

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import app.giphy.model.PexelsModel
import app.image.FontDownloadCoroutine
import app.image.ImageUtils
import app.image.modelDir
import app.image.saveBitmapAsPng
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File

/** How long a theme download (zip and font together) may take before onTimeout is called. */
const val THEME_DOWNLOAD_TIMEOUT_MS = 60_000L

/**
 * Makes [keyboardModel] ready to use: unless its files are already there, downloads and unpacks
 * the theme zip and its key font together (progress in percent to [onProgressUpdate], on the main
 * thread, when [show]), then saves the model through the repository and calls [refresh] on the
 * main thread. A failed or timed-out download calls [onTimeout] instead. A custom theme (a photo)
 * is made ready as [keepCustomTheme] does.
 */
suspend fun refreshKeyboardAsync(
    keyboardModel: KeyboardModel,
    show: Boolean,
    onProgressUpdate: (Int) -> Unit,
    viewModel: ActivityViewModel,
    refresh: (() -> Unit)?,
    onTimeout: (() -> Unit)?,
) {
    val mainHandler = Handler(Looper.getMainLooper())
    val ready = try {
        if (keyboardModel.isCustom()) {
            // A photo theme's background still on the server is saved into its folder first.
            val background = keyboardModel.keyboardBackground
            val dir = File(keyboardModel.modelDir())
            background.image?.takeIf { it.startsWith("http") }?.let { url ->
                loadBackground(url, dir, File(dir, "background.jpg"))?.let { background.image = it }
            }
            keepCustomTheme(keyboardModel)
        } else keyboardModel.hasAllFile() || withTimeoutOrNull(THEME_DOWNLOAD_TIMEOUT_MS) {
            val zipFlow = ImageUtils.modelDownloadFlow(keyboardModel, false) { percent ->
                if (show) mainHandler.post { onProgressUpdate(percent) }
            }
            val fontFlow = flow<Boolean> { FontDownloadCoroutine(keyboardModel) }
            combine(zipFlow, fontFlow) { zip, font -> zip == true && font }.first()
        } == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    if (ready) {
        viewModel.repository.saveKeyboard(keyboardModel)
        withContext(Dispatchers.Main) {
            if (show) onProgressUpdate(100)
            refresh?.invoke()
        }
    } else {
        withContext(Dispatchers.Main) { onTimeout?.invoke() }
    }
}

/**
 * Downloads the Pexels photo into filesDir/pexels and hands [onReload] a custom keyboard whose
 * background is that image; a failed download calls [onError]. Both run on the main thread.
 */
suspend fun loadPexelsData(
    model: PexelsModel,
    viewModel: ActivityViewModel,
    onReload: ((Any?) -> Unit)?,
    onError: (() -> Unit)?,
) {
    val dir = File(MainApplication.appContext().filesDir, "pexels")
    val file = File(dir, "${model.id}.jpg")
    val theme = loadBackground(model.backgroundUrl, dir, file)?.let { path ->
        KeyboardModel.getCustomKeyboard().let {
            it.copy(
                displayedName = model.alt?.takeIf { alt -> alt.isNotBlank() } ?: "Pexels ${model.id}",
                keyboardBackground = KeyboardModel.KeyboardBackground(image = path)
            )
        }
    }
    deliver(theme, onReload, onError)
}

/**
 * Downloads the GIF into filesDir/giphy and hands [onReload] a custom keyboard whose animated
 * background is that GIF; a failed download calls [onError]. Both run on the main thread.
 */
suspend fun loadGiphyData(
    model: GiphyModel,
    context: Context?,
    viewModel: ActivityViewModel,
    onReload: ((Any?) -> Unit)?,
    onError: (() -> Unit)?,
) {
    val base = (context ?: MainApplication.appContext()).filesDir
    val dir = File(base, "giphy")
    val file = File(dir, "${model.id}.gif")
    val url = model.images?.original?.url ?: model.getPreferredUrl()
    val theme = loadBackground(url, dir, file)?.let { path ->
        KeyboardModel.getCustomKeyboard().let {
            it.copy(
                displayedName = model.title?.takeIf { title -> title.isNotBlank() } ?: "GIPHY ${model.id}",
                keyboardBackground = KeyboardModel.KeyboardBackground(gifImage = path)
            )
        }
    }
    deliver(theme, onReload, onError)
}

/**
 * Gives a custom theme made of a photo or GIF its folder, as the customization screen's Apply does:
 * the first frame of its background as thumbnail.png, which its list item, the result screen's
 * share and the keyboard's check for its files look for. False when the background can't be read.
 */
fun keepCustomTheme(theme: KeyboardModel): Boolean {
    val folder = File(theme.modelDir()).apply { mkdirs() }
    val frame = (theme.keyboardBackground.image ?: theme.keyboardBackground.gifImage)?.let { BitmapFactory.decodeFile(it) } ?: return false
    saveBitmapAsPng(frame, File(folder, "thumbnail.png"))
    return true
}

/** The local path of [url] saved as [file], downloading it when absent; null on failure. */
private suspend fun loadBackground(url: String?, dir: File, file: File): String? {
    if (url.isNullOrEmpty()) return null
    if (file.exists() && file.length() > 0L) return file.absolutePath
    dir.mkdirs()
    val ok = ImageUtils.downloadFile(url, file).await()
    return if (ok && file.exists()) file.absolutePath else null
}

private suspend fun deliver(theme: KeyboardModel?, onReload: ((Any?) -> Unit)?, onError: (() -> Unit)?) {
    withContext(Dispatchers.Main) {
        if (theme != null) onReload?.invoke(theme) else onError?.invoke()
    }
}
