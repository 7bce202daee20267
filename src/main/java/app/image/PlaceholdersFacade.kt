package app.image

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestOptions

/**
 * One entry point over the helpers of Placeholders.kt, the way callers (Kotlin and Java) name
 * them: `Placeholders.loadBitmap(path)`, `Placeholders.parseColor(color)`...
 */
object Placeholders {
    @JvmStatic
    fun loadBitmap(path: String): Bitmap? = decodeSampledBitmap(path)

    @JvmStatic
    fun parseColor(color: String): Int = color.parseColorSafe()

    @JvmStatic
    fun log(message: String) = ShareUtils.log(message)

    @JvmStatic
    fun logMessage(message: String) = ShareUtils.log(message)

    /** Copies the asset folder [folderName] into filesDir (or [path]). */
    @JvmStatic
    fun copyAssets(folderName: String, path: String?) = copyAssetFolder(folderName, path)

    /** Glide's default options for theme previews. */
    @JvmStatic
    fun defaultOptions(): RequestOptions = createRequestOptions()

    @JvmStatic
    fun defaults(): RequestOptions = createRequestOptions()

    /** Runs [onKeyboardHidden] each time the soft keyboard closes over [fragment]'s window. */
    @JvmStatic
    fun attach(fragment: androidx.fragment.app.Fragment, onKeyboardHidden: () -> Unit) =
        fragment.addRootLayoutListener { open -> if (!open) onKeyboardHidden() }

    /** The coroutine scope of [view] (as ViewScopes.getViewScope): cancelled once the view is detached. */
    @JvmStatic
    fun viewScope(view: android.view.View): kotlinx.coroutines.CoroutineScope = app.view.ViewScopes.getViewScope(view)

    /** True while this keyboard is not both enabled and the default input method. */
    @JvmStatic
    fun needsKeyboardSetup(): Boolean = isKeyboardNeedSetup()

    private var lastBusyCheck = 0L

    /**
     * True when the last check was under a second ago (a repeated tap while the first one's work is
     * starting); otherwise records this moment and answers false.
     */
    @JvmStatic
    fun isBusy(): Boolean {
        val now = android.os.SystemClock.elapsedRealtime()
        if (lastBusyCheck != 0L && now - lastBusyCheck < 1000L) return true
        lastBusyCheck = now
        return false
    }

    /**
     * Shares the app from [fragment] with the image at [imageUrl] (loaded, saved as bitmap.png and
     * attached); [packageName] is the target app, as in shareApp (null or not installed: a chooser).
     */
    @JvmStatic
    fun showPlaceholder(fragment: androidx.fragment.app.Fragment, imageUrl: String, packageName: String?) {
        com.bumptech.glide.Glide.with(fragment).asBitmap().load(imageUrl)
            .into(ShareTarget(0, fragment, packageName) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
    }

    /** Shares the app from [fragment] to [packageName] (as shareApp), with [imageUri] unless bit 1 of [mask] leaves it out. */
    @JvmStatic
    fun `showDefaultPlaceholder$default`(fragment: androidx.fragment.app.Fragment, packageName: String?, imageUri: android.net.Uri?, mask: Int) {
        fragment.shareApp(packageName = packageName, imageUri = if (mask and 2 != 0) null else imageUri)
    }
}
