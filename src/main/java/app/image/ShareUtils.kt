package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Small helpers the image code calls (log, bitmap decode, colour parse). The keyboard-state and
 * share members the settings screens call belong in this object too.
 */
object ShareUtils {
    private const val TAG = "PhoneKeyboard"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** Decodes the image file at [path], downsampled above 4096 px; null if unreadable. */
    @JvmStatic
    fun loadBitmap(path: String): Bitmap? = decodeSampledBitmap(path)

    /** Parses a colour string such as "#RRGGBB"; an unparseable one gives white. */
    @JvmStatic
    fun parseColor(color: String): Int = color.parseColorSafe()

    /** True when this app's keyboard is enabled in the system input-method settings. */
    @JvmStatic
    fun isKeyboardEnabled(): Boolean = app.image.isKeyboardEnabled()

    /** True when this app's keyboard is the default input method. */
    @JvmStatic
    fun isKeyboardDefault(): Boolean = app.image.isKeyboardDefault()

    /** True when this app's keyboard is the input method currently selected. */
    @JvmStatic
    fun isInputMethodSelected(): Boolean = app.image.isKeyboardDefault()

    /** Opens this app's store page from [fragment], for the user to rate it. */
    @JvmStatic
    fun openRating(fragment: Fragment) = openStoreListing(fragment.requireActivity())

    /**
     * Shares the app from [fragment] (as [Fragment.shareApp]); a set bit 1 or 2 of [mask] leaves
     * [packageName] or [imageUri] at its default (null).
     */
    @JvmStatic
    fun shareApp(fragment: Fragment, packageName: String?, imageUri: Uri?, mask: Int) =
        fragment.shareApp(if (mask and 1 != 0) null else packageName, if (mask and 2 != 0) null else imageUri)
}
