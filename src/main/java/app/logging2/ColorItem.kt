package app.logging2

import android.graphics.Color

/**
 * One entry of a colour list (draw-text colours, key and border colours): a swatch of [color]
 * when [type] is [TYPE_COLOR], the colour-picker entry otherwise. A swatch whose colour is
 * [NONE_COLOR] stands for "no colour". [isSelected] marks the colour in use.
 */
data class ColorItem(
    @JvmField val color: Int,
    @JvmField val isSelected: Boolean = false,
    @JvmField val type: Int = TYPE_COLOR,
) {
    /** True for the "no colour" swatch. */
    fun isNone(): Boolean = type == TYPE_COLOR && color == NONE_COLOR

    /** The colour as "#RRGGBB" (alpha left out). */
    fun hex(): String = String.format("#%06X", 0xFFFFFF and color)

    /** The name logged for this entry: "none", "picker", or the colour's hex. */
    val name: String
        get() = when {
            type != TYPE_COLOR -> "picker"
            isNone() -> "none"
            else -> hex()
        }

    companion object {
        const val TYPE_PICKER = 0
        const val TYPE_COLOR = 1
        const val NONE_COLOR = Color.TRANSPARENT
    }
}
