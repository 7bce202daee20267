package app.drawable

import android.content.Context
import app.image.loadDrawable
import app.image.modelDir
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Loads a theme's per-kind key images once, so drawing a key does not read the file again. Only
 * kinds with a single plain image are taken (kinds with pressed or shift images keep their state
 * drawable, built by the keyboard); the letters keep the keyboard type's own drawing.
 */
object DrawableMapFactory {
    const val MODE_KIND_ONLY = 3

    fun create(model: KeyboardModel, @Suppress("UNUSED_PARAMETER") context: Context): DrawableMap {
        val dir = model.modelDir()
        val drawables = HashMap<Int, android.graphics.drawable.Drawable>()
        for ((kind, background) in model.keyMap) {
            val image = background.image ?: continue
            if (background.type != KeyboardModel.KeyBackground.Type.IMAGE) continue
            if (background.imagePressed != null || background.imageShiftUp != null ||
                background.imageShiftDown != null || background.imageShiftPermanent != null
            ) continue
            try {
                drawables[kind] = loadDrawable("$dir/$image")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return DrawableMapImpl(drawables, emptyList(), null, MODE_KIND_ONLY)
    }
}
