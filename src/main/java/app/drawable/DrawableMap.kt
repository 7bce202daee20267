package app.drawable

import android.graphics.drawable.Drawable

/** Key drawables of a theme, loaded once when the theme is set on the keyboard. */
interface DrawableMap

/**
 * [drawables] by key kind; [fallbacks] are cycled over the keys as [mode] says (0 and 1 by key
 * index, 2 by row, any other mode uses none); [defaultDrawable] is used when neither gives one.
 */
class DrawableMapImpl(
    val drawables: Map<Int, Drawable>,
    val fallbacks: List<Drawable?>,
    val defaultDrawable: Drawable?,
    val mode: Int,
) : DrawableMap
