package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import io.ktor.client.HttpClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * One entry point over the image and download helpers of ImageUtils.kt, the way the callers
 * (Kotlin and Java) name them: `ImageUtils.modelDir(model)`, `ImageUtils.previewUrl(model, false)`...
 */
object ImageUtils {
    @JvmStatic
    fun appContext(): Context = MainApplication.appContext()

    @JvmStatic
    fun averageLuminance(bitmap: Bitmap): Double = app.image.averageLuminance(bitmap)

    @JvmStatic
    fun luminance(r: Int, g: Int, b: Int): Double = app.image.luminance(r, g, b)

    @JvmStatic
    fun blurDrawable(context: Context, drawable: BitmapDrawable, radius: Float): BitmapDrawable =
        app.image.blurDrawable(context, drawable, radius)

    @JvmStatic
    fun buildLayerDrawable(keyBackgroundUrl: String?, backgroundColor: String?, keyHoverUrl: String?, brightness: Float?, blur: Float?): LayerDrawable =
        app.image.buildLayerDrawable(keyBackgroundUrl, backgroundColor, keyHoverUrl, brightness, blur)

    @JvmStatic
    fun isInAppFiles(path: String): Boolean = app.image.isInAppFiles(path)

    @JvmStatic
    fun isSameColor(color1: Int, color2: Int): Boolean = sameColor(color1, color2)

    @JvmStatic
    fun loadDrawable(path: String): Drawable = app.image.loadDrawable(path)

    @JvmStatic
    fun loadNinePatch(context: Context, path: String): NinePatchDrawable = app.image.loadNinePatch(context, path)

    @JvmStatic
    fun modelDir(model: KeyboardModel): String = model.modelDir()

    /** The folder a theme's files are unpacked into (its model directory). */
    @JvmStatic
    fun getThemePath(model: KeyboardModel): String = model.modelDir()

    @JvmStatic
    fun keyFontPath(model: KeyboardModel): String = model.keyFontPath()

    @JvmStatic
    fun modelFileExists(model: KeyboardModel): Boolean = model.modelFileExists()

    @JvmStatic
    fun previewUrl(model: KeyboardModel, forWallpaper: Boolean): String = model.previewUrl(forWallpaper)

    /** The preview image shown for a theme (the same address as its preview). */
    @JvmStatic
    fun getThumbnailUrl(model: KeyboardModel, forWallpaper: Boolean): String = model.previewUrl(forWallpaper)

    /** The theme zip download as a flow of one Boolean; progress is reported in percent. */
    @JvmStatic
    fun modelDownloadFlow(model: KeyboardModel, forWallpaper: Boolean, progress: (Int) -> Unit): Flow<Any> =
        model.modelDownloadFlow(forWallpaper) { done, total -> progress(percentOf(done, total)) }

    /** Downloads [downloadUrl] with up to three retries; progress in percent. */
    @JvmStatic
    suspend fun downloadFileRetry(
        client: HttpClient,
        downloadUrl: String,
        destinationFile: File,
        replaceExist: Boolean = false,
        progress: (Int) -> Unit = {}
    ) {
        destinationFile.parentFile?.mkdirs()
        app.image.downloadFileRetry(client, downloadUrl, destinationFile, replaceExist, 0, emptyMap()) { done, total ->
            progress(percentOf(done, total))
        }
    }

    /**
     * Starts downloading [urlPath] into [file] with its own client; the result is true once the
     * file is there, false if the download failed.
     */
    @JvmStatic
    fun downloadFile(urlPath: String, file: File): Deferred<Boolean> = GlobalScope.async {
        val client = HttpClient()
        try {
            app.image.downloadFile(client, urlPath, file)
            file.exists()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            client.close()
        }
    }

    private fun percentOf(done: Long, total: Long): Int =
        if (total <= 0L) 0 else (done * 100 / total).toInt().coerceIn(0, 100)
}
