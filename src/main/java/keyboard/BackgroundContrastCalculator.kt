/*
 * Estimates how bright the keyboard holder's background is and picks contrasting swipe and key
 * text colors from it. Brightness comes from a ColorDrawable's color, a BitmapDrawable's average
 * luminance, or the first layer of a LayerDrawable, scaled to 0..1. The two colors are then
 * applied on the main thread.
 */
package keyboard

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.view.ViewCompat
import databinding.KeyboardPanels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable
import app.image.ImageUtils
import keyboard.KeyboardMode as ThemeHolder

class BackgroundContrastCalculator(
    private val panels: KeyboardPanels,
    private val controller: AdController,
    private val holder: ThemeHolder,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = calculate(scope)

    suspend fun calculate(scope: CoroutineScope) {
        val view = panels.keyboardHolder
        // -1 means the background was not measured. It is below the 0.5 cutoff, so unknown
        // drawable types, empty layer lists and thrown exceptions all take the dark branch.
        var brightness = -1.0
        try {
            val background = view.background
            if (background is ColorDrawable) {
                val c = background.color
                // The luminance is divided by 255 to scale it to 0..1. For example, 128 gives
                // about 0.502, just above the cutoff, so it counts as bright.
                brightness = ImageUtils.luminance(Color.red(c), Color.green(c), Color.blue(c)).toDouble() / 255.0
            } else if (background is BitmapDrawable) {
                val bitmap = background.bitmap!!
                brightness = ImageUtils.averageLuminance(bitmap).toDouble() / 255.0
            } else if (background is LayerDrawable) {
                // Only layer 0 is sampled, and the other layers never affect the result.
                if (background.numberOfLayers > 0) {
                    val layer = background.getDrawable(0)
                    if (layer is BitmapDrawable) {
                        val bitmap = layer.bitmap
                        brightness = ImageUtils.averageLuminance(bitmap).toDouble() / 255.0
                    } else if (layer is GifDrawable) {
                        // For an animated GIF, only the frame showing at this moment is measured.
                        val bmAppearance = layer.currentFrame
                        brightness = ImageUtils.averageLuminance(bmAppearance).toDouble() / 255.0
                    } else if (layer is ColorDrawable) {
                        val c = layer.color
                        brightness = ImageUtils.luminance(Color.red(c), Color.green(c), Color.blue(c)).toDouble() / 255.0
                    }
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
        val swipeColor: Int
        val keyTextColor: Int
        // Exactly 0.5 counts as dark. Dark backgrounds get a white swipe color (-1) and black key
        // text (MEASURED_STATE_MASK), and bright ones get the reverse.
        if (brightness <= 0.5) {
            swipeColor = -1
            keyTextColor = ViewCompat.MEASURED_STATE_MASK
        } else {
            swipeColor = ViewCompat.MEASURED_STATE_MASK
            keyTextColor = -1
        }
        // The palette is applied on the main dispatcher, after the measurement has finished.
        withContext(Dispatchers.Main) {
            applyPalette(controller, swipeColor, keyTextColor, panels, holder)
        }
    }
}
