package app.color

/** How [ColorNames.name] writes a colour. */
enum class ColorFormat {
    /** "#RRGGBB", alpha left out. */
    DEFAULT
}

/** The name a colour is logged under. */
object ColorNames {
    fun name(color: Int, format: ColorFormat): String = when (format) {
        ColorFormat.DEFAULT -> String.format("#%06X", 0xFFFFFF and color)
    }
}
