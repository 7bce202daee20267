package app.language

import app.image.LanguageItem

/** A keyboard layout as a row of a language list: the layout and whether it is the current one. */
data class LanguageOption(
    @JvmField val item: LanguageItem,
    @JvmField val selected: Boolean,
)
