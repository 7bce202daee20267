package app.giphy

/** Something that shows a Giphy theme and can drop it again. */
interface GiphyThemeHolder {
    /** Drops the theme currently held. */
    fun clearTheme()
}
