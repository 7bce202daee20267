/*
 * Image, font and download helpers for keyboard themes, mostly built around KeyboardModel.
 * buildLayerDrawable and saveBackground load a bitmap, chain applyBrightness and blurDrawable on
 * it, and either stack it into a LayerDrawable or write it as a PNG into a model directory. The
 * KeyboardModel extensions build on-disk paths under the app files directory (model folder, fonts)
 * and choose a local or remote preview location. The download functions stream a GET response into
 * a file and skip files that already exist. On a non-OK status they retry through
 * downloadUrlFileAsync, counting attempts in times until the third retry throws
 * FileNotFoundException.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import io.ktor.client.HttpClient
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import io.ktor.util.InternalAPI
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.jvm.javaio.copyTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

fun applyBrightness(application: Context, drawable: BitmapDrawable, brightness: Float): BitmapDrawable {
    val bitmap = drawable.bitmap
    // Works on a mutable ARGB_8888 copy, so the caller's bitmap is left unchanged and the filter
    // can draw into the copy.
    val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    val brightnessVal = brightness
    // The fifth column of each RGB row adds brightness as an offset on the 0–255 scale, and alpha
    // is left unchanged. For example, brightness 30 turns a red of 100 into 130, and results clamp
    // at 255.
    val matrix = floatArrayOf(1f, 0f, 0f, 0f, brightnessVal, 0f, 1f, 0f, 0f, brightnessVal, 0f, 0f, 1f, 0f, brightnessVal, 0f, 0f, 0f, 1f, 0f)
    colorMatrix.set(matrix)
    paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
    val canvas = Canvas(mutableBitmap)
    // Draws the copy onto itself through the filtered paint, so every pixel is rewritten with the
    // offset applied.
    canvas.drawBitmap(mutableBitmap, 0f, 0f, paint)
    return BitmapDrawable(application.getResources(), mutableBitmap)
}

fun blurDrawable(context: Context, drawable: BitmapDrawable, radius: Float): BitmapDrawable {
    val bitmap = drawable.bitmap
    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, bitmap)
    val output = Allocation.createTyped(rs, input.getType())
    // U8_4 matches the four 8-bit channels per pixel of an ARGB_8888 bitmap. Callers in this file
    // only pass radii above zero.
    val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    script.setRadius(radius)
    script.setInput(input)
    script.forEach(output)
    // The blurred result is written back into the drawable's own bitmap, so the returned drawable
    // and the input share the same modified pixels.
    output.copyTo(bitmap)
    // Releases the RenderScript context and allocations on every call; nothing is cached between
    // blurs.
    rs.destroy()
    script.destroy()
    input.destroy()
    output.destroy()
    return BitmapDrawable(context.getResources(), bitmap)
}

fun averageLuminance(bitmap: Bitmap): Double {
    // 按步长采样约 1000 个像素
    val step = Math.max(1, bitmap.getWidth() * bitmap.getHeight() / 1000)
    // Walks linear pixel indices and maps each back to x = i % width and y = i / width. For a
    // 100×50 bitmap, 5000 pixels give step 5, which samples indices 0, 5, … 4995: 1000 pixels.
    val indices: kotlin.ranges.IntProgression = (0 until bitmap.getWidth() * bitmap.getHeight()) step step
    var sum = 0.0
    for (i in indices) {
        val color = bitmap.getPixel(i % bitmap.getWidth(), i / bitmap.getWidth())
        sum += luminance(Color.red(color), Color.green(color), Color.blue(color))
    }
    // Divides by the pixel count over step rather than counting samples. In the 100×50 example
    // this is 5000 / 5 = 1000.
    return sum / (bitmap.getWidth() * bitmap.getHeight() / step)
}

/**
 * The weights sum to 1, so white (255, 255, 255) gives 255.0 and the result stays within 0–255.
 */
fun luminance(r: Int, g: Int, b: Int): Double {
    // 使用感知亮度公式（Rec. 709标准）
    return 0.2126 * r + 0.7152 * g + 0.0722 * b
}

suspend fun loadGifBrightness(context: Context, gifFile: File): Double {
    try {
        // Glide's submit().get() blocks until the GIF is decoded, so it runs on the IO dispatcher
        // rather than the caller's thread.
        val result = withContext(Dispatchers.IO) {
            Glide.with(context).asGif().load(gifFile).submit().get()
        }
        if (result != null) {
            val bitmap = result.firstFrame
            // Only the first frame is measured. Dividing by 255 maps the result into 0–1, for
            // example 127.5 becomes 0.5.
            return averageLuminance(bitmap) / 255
        }
    } catch (e: Exception) {
        e!!.printStackTrace()
    }
    // -1.0 marks failure (a decode exception or a null result), which no real brightness in 0–1
    // can equal.
    return -1.0
}

fun sameColor(color1: Int, color2: Int): Boolean {
    val r1 = Color.red(color1)
    val g1 = Color.green(color1)
    val b1 = Color.blue(color1)
    val r2 = Color.red(color2)
    val g2 = Color.green(color2)
    val b2 = Color.blue(color2)
    // 比较时忽略 alpha 分量
    return Color.rgb(r1, g1, b1) == Color.rgb(r2, g2, b2)
}

fun KeyboardModel.deleteModelDir() {
    // Removes the whole folder returned by modelDir, including every downloaded file in it.
    File(modelDir()).deleteRecursively()
}

fun KeyboardModel.modelDownloadFlow(forWallpaper: Boolean, progressListener: ((Long, Long) -> Unit)?): Flow<Any> {
    // The client is created once when the flow is built, so every collection of this flow shares
    // it.
    val client = HttpClient()
    return flow<Any> {
        downloadModel(this, this@modelDownloadFlow, client, forWallpaper, progressListener)
    }
}

// 下载失败时最多重试 3 次
@OptIn(InternalAPI::class)
@Throws(FileNotFoundException::class)
suspend fun downloadFileRetry(
    client: HttpClient,
    downloadUrl: String,
    destinationFile: File,
    replaceExist: Boolean,
    times: Int,
    requestHeaders: Map<String?, String?>,
    progressListener: (Long, Long) -> Unit
) {
    // An existing file counts as already downloaded, so no request is made. This check runs before
    // replaceExist is looked at.
    if (destinationFile.exists()) {
        return
    }
    // Percent-encodes characters such as spaces in the path before requesting.
    val url = downloadUrl.encodeURLPath()
    val response = client.prepareRequest(url) {
        // Ktor reports bytes received so far and the content length, which is passed straight to
        // the listener.
        onDownload { bytesSentTotal, contentLength -> progressListener(bytesSentTotal, contentLength) }
        headers {
            requestHeaders.forEach { (key, value) ->
                if (key != null && value != null) {
                    append(key, value)
                }
            }
        }
        method = HttpMethod.Get
    }.execute()
    if (response.status != HttpStatusCode.OK) {
        ShareUtils.log("Failed to download file: " + response.status + " url:" + downloadUrl)
        // times counts earlier failures: downloadFile starts at 0, each retry adds 1, and a
        // failure at 3 throws. That allows four requests in all.
        if (times == 3) {
            throw FileNotFoundException(downloadUrl.encodeURLPath())
        }
        // The retry runs in a new coroutine on GlobalScope with its own HttpClient, through
        // downloadUrlFileRetry, without requestHeaders or progressListener. A
        // FileNotFoundException thrown there is rethrown here by await.
        downloadUrlFileAsync(downloadUrl, destinationFile, times + 1).await()
        return
    }
    if (replaceExist) {
        FileUtils.deleteFile(destinationFile)
    }
    try {
        destinationFile.outputStream().use { response.content.copyTo(it) }
    } catch (e: Throwable) {
        // Removes a partial file so that the exists check at the top does not treat it as finished
        // on the next call.
        destinationFile.delete()
        throw e
    }
    ShareUtils.log("File downloaded successfully to " + destinationFile.getAbsolutePath())
}

@Throws(FileNotFoundException::class)
suspend fun downloadFile(
    client: HttpClient,
    downloadUrl: String,
    destinationFile: File,
    replaceExist: Boolean = false,
    progressListener: (Long, Long) -> Unit = { _, _ -> }
) {
    // Starts the attempt count at 0 and sends no extra headers.
    downloadFileRetry(client, downloadUrl, destinationFile, replaceExist, 0, emptyMap(), progressListener)
}

fun downloadUrlFileAsync(downloadUrl: String, destinationFile: File, times: Int = 0, replaceExist: Boolean = true, coroutineScope: CoroutineScope = GlobalScope): Deferred<Unit> {
    return coroutineScope.async {
        // use closes this client once the download or its retries finish.
        HttpClient().use { client ->
            downloadUrlFileRetry(client, downloadUrl, destinationFile, replaceExist, times, emptyMap()) { _, _ -> }
        }
    }
}

@OptIn(InternalAPI::class)
@Throws(FileNotFoundException::class)
suspend fun downloadUrlFileRetry(
    client: HttpClient,
    downloadUrl: String,
    destinationFile: File,
    replaceExist: Boolean,
    times: Int,
    requestHeaders: Map<String?, String?>,
    progressListener: (Long, Long) -> Unit
) {
    if (destinationFile.exists()) {
        return
    }
    // Unlike downloadFileRetry, the URL is requested exactly as given, without path encoding.
    val url = downloadUrl
    val response = client.prepareRequest(url) {
        onDownload { bytesSentTotal, contentLength -> progressListener(bytesSentTotal, contentLength) }
        headers {
            requestHeaders.forEach { (key, value) ->
                if (key != null && value != null) {
                    append(key, value)
                }
            }
        }
        method = HttpMethod.Get
    }.execute()
    if (response.status != HttpStatusCode.OK) {
        ShareUtils.log("Failed to download file: " + response.status + " url:" + downloadUrl)
        if (times == 3) {
            throw FileNotFoundException(url)
        }
        // Each retry nests another async job with times + 1 and waits for it, so the whole chain
        // resolves before this call returns.
        downloadUrlFileAsync(downloadUrl, destinationFile, times + 1).await()
        return
    }
    if (replaceExist) {
        FileUtils.deleteFile(destinationFile)
    }
    // Streams the response body straight into the file through a closed-on-exit output stream.
    destinationFile.outputStream().use { response.content.copyTo(it) }
    ShareUtils.log("File downloaded successfully to " + destinationFile.getAbsolutePath())
}

@Throws(FileNotFoundException::class)
suspend fun downloadUrlFile(client: HttpClient, downloadUrl: String, destinationFile: File) {
    // Passes replaceExist false, attempt count 0, no headers and a no-op progress listener.
    downloadUrlFileRetry(client, downloadUrl, destinationFile, false, 0, emptyMap()) { _, _ -> }
}

fun KeyboardModel.modelFileExists(): Boolean {
    val file = File(modelDir())
    // Checks only that the model's directory exists, not that any file inside it does.
    return file.exists()
}

fun buildLayerDrawable(keyBackgroundUrl: String?, backgroundColor: String?, keyHoverUrl: String?, brightness: Float?, blur: Float?): LayerDrawable {
    // List order becomes layer order: index 0 is drawn at the bottom and the last item on top.
    val drawables = ArrayList<Drawable>()
    if (keyBackgroundUrl != null) {
        try {
            val bitmap = ShareUtils.loadBitmap(keyBackgroundUrl)
            if (bitmap != null) {
                var drawable = BitmapDrawable(MainApplication.getContext().getResources(), bitmap)
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight())
                if (brightness != null) {
                    // Brightness is applied before blur, so the blur spreads the already
                    // brightened pixels.
                    drawable = applyBrightness(MainApplication.getContext(), drawable, brightness)
                }
                if (blur != null && blur > 0f) {
                    drawable = blurDrawable(MainApplication.getContext(), drawable, blur)
                }
                drawables.add(drawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    if (backgroundColor != null) {
        val rectShape = RectShape()
        val shapeDrawable = ShapeDrawable(rectShape)
        shapeDrawable.getPaint().setColor(ShareUtils.parseColor(backgroundColor))
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL)
        drawables.add(shapeDrawable)
    }
    if (keyHoverUrl != null) {
        ShareUtils.log("Gif Path:$keyHoverUrl")
        try {
            // The path is opened as a file. If it is not a readable GIF the exception is only
            // printed and the layer is skipped.
            val gifDrawable = GifDrawable(keyHoverUrl)
            gifDrawable.setBounds(0, 0, gifDrawable.getIntrinsicWidth(), gifDrawable.getIntrinsicHeight())
            drawables.add(gifDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // With an image, the stack is image, then color, then GIF on top. With no image URL, it is
    // reversed so the GIF sits under the color layer. If the URL is set but loading fails, the
    // order is not reversed.
    return if (keyBackgroundUrl == null) {
        LayerDrawable(drawables.reversed().toTypedArray())
    } else {
        LayerDrawable(drawables.toTypedArray())
    }
}

fun KeyboardModel.modelDir(): String {
    val context = MainApplication.getContext()
    val file = File(context.getFilesDir().getAbsolutePath())
    // Makes sure the files directory exists before a child path under it is handed out. The model
    // folder itself is not created here.
    if (!file.exists()) {
        file.mkdir()
    }
    val baseDir = context.getFilesDir().getAbsolutePath()
    return baseDir + "/" + name
}

@Throws(IOException::class)
fun KeyboardModel.loadRobotoMediumFont(): File {
    val keyFontFile = File(keyFontPath())
    // The theme's own font is returned as soon as it is present.
    if (keyFontFile.exists()) {
        return keyFontFile
    }
    val outputFile = File(MainApplication.appContext().getFilesDir().getAbsolutePath() + "/fonts/robotoMedium.ttf")
    val inputStream: java.io.InputStream = MainApplication.appContext().getAssets().open("fonts/robotoMedium.ttf")
    // Otherwise the bundled asset is copied to files/fonts/robotoMedium.ttf, overwriting any
    // earlier copy, on each call that reaches this point.
    inputStream.use { FileOutputStream(outputFile).use { out -> inputStream.copyTo(out) } }
    return outputFile
}

fun KeyboardModel.keyFontPath(): String {
    return MainApplication.appContext().getFilesDir().getAbsolutePath() + "/fonts/" + keyFont
}

fun KeyboardModel.previewUrl(forWallpaper: Boolean): String {
    // Custom themes prefer local images: the saved thumbnail.png, then the background image, then
    // its GIF. Only when all of these are missing do they fall through to the remote URLs.
    if (categoryId == KeyboardModel.CUSTOM_CATEGORY_ID) {
        val localThumbnail = File(modelDir(), "thumbnail.png")
        if (localThumbnail.exists()) {
            return localThumbnail.absolutePath
        }
        // Without one, its photo or GIF (a photo theme not yet applied: the photo's address).
        (keyboardBackground.image ?: keyboardBackground.gifImage)?.let { return it }
    }
    if (previewLayout == null) {
        return "https://cdn.example/phone-keyboard/result/preview/$name.png".encodeURLPath()
    }
    // For example, a model named neon with a layout ending in "gif" gets neon.mp4 when
    // forWallpaper is true and neon.gif otherwise. Any other layout gets neon.png.
    return if (previewLayout?.endsWith("gif") == true) {
        val extension = if (forWallpaper) ".mp4" else ".gif"
        "https://cdn.example/phone-keyboard/result/preview/$name$extension".encodeURLPath()
    } else {
        "https://cdn.example/phone-keyboard/result/preview/$name.png".encodeURLPath()
    }
}

fun KeyboardModel.keySmallFontPath(): String {
    // An empty small-font name falls back to the main key font path.
    if (keySmallFont.isEmpty()) {
        return keyFontPath()
    }
    return MainApplication.appContext().getFilesDir().getAbsolutePath() + "/fonts/" + keySmallFont
}

fun isInAppFiles(s: String): Boolean {
    val context = MainApplication.getContext()
    // A plain prefix test on the absolute files-directory path, with no normalization of the given
    // string.
    return s.startsWith(context.getFilesDir().getAbsolutePath())
}

@Throws(FileNotFoundException::class)
fun loadNinePatch(context: Context, path: String): NinePatchDrawable {
    // The PNG's embedded nine-patch chunk gives the stretch regions, and an empty Rect means no
    // padding.
    return FileInputStream(path).use { stream -> BitmapFactory.decodeStream(stream).let { NinePatchDrawable(context.getResources(), it, it.ninePatchChunk, android.graphics.Rect(), null) } }
}

fun loadDrawable(keyBackground: String): Drawable {
    val context = MainApplication.getContext()
    return try {
        loadNinePatch(context, keyBackground)
    } catch (e: Exception) {
        e!!.printStackTrace()
        val context2 = MainApplication.getContext()
        val bitmap = ShareUtils.loadBitmap(keyBackground)
        android.graphics.drawable.BitmapDrawable(context2.getResources(), bitmap)
    }
}

/**
 * Collects [stateFlow] on the main dispatcher within [lifecycleScope].
 */
fun <T : Any> collectStateFlow(fragment: Fragment, stateFlow: Flow<T>, lifecycleScope: LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope, action: suspend (T) -> Unit) {
    // The job is cancelled with its scope, which by default means when the fragment's view is
    // destroyed. That default is read when this function is called, so it needs an existing view.
    lifecycleScope.launch(Dispatchers.Main) {
        stateFlow.collect { action(it) }
    }
}

fun saveBackground(keyBackgroundUrl: String, modelPath: String, blur: Float, brightness: Float) {
    try {
        val bitmap = ShareUtils.loadBitmap(keyBackgroundUrl)
        if (bitmap != null) {
            var drawable = BitmapDrawable(MainApplication.getContext().getResources(), bitmap)
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight())
            // Unlike buildLayerDrawable, brightness is always applied here, while blur still runs
            // only for radii above zero.
            drawable = applyBrightness(MainApplication.getContext(), drawable, brightness)
            if (blur > 0f) {
                drawable = blurDrawable(MainApplication.getContext(), drawable, blur)
            }
            val file = File(modelPath, "background_keyboard.png")
            // Creates the model folder when it is missing so that the output stream can open the
            // file.
            if (file.getParentFile() == null || !file.getParentFile().exists()) {
                file.getParentFile()?.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
            }
            // Writes a lossless PNG over any earlier background_keyboard.png.
            FileOutputStream(file).use { out ->
                drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Failures anywhere in loading, processing or writing are printed and sent to Crashlytics,
        // and nothing is rethrown.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
