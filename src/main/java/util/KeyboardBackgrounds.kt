package util

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.image.ImageUtils

/**
 * The customization preview's background: the picture (brightness, then blur up to 25), the GIF
 * over it, and on top the lens image of the selected component or the chosen image, when given.
 */
fun createKeyboardBackground(
    backgroundPath: String?,
    gifPath: String?,
    overlayPath: String?,
    blurRadius: Float,
    brightness: Float,
): Drawable {
    val base = ImageUtils.buildLayerDrawable(backgroundPath, null, gifPath, brightness, blurRadius.coerceAtMost(25f))
    if (overlayPath == null) return base
    val overlay = try {
        ImageUtils.loadDrawable(overlayPath)
    } catch (e: Exception) {
        e.printStackTrace()
        return base
    }
    return LayerDrawable(arrayOf(base, overlay))
}
