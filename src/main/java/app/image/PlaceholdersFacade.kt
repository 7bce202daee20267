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

    /** True while this keyboard is not both enabled and the default input method. */
    @JvmStatic
    fun needsKeyboardSetup(): Boolean = isKeyboardNeedSetup()
}
