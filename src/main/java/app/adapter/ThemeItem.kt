package app.adapter

/**
 * One entry of a theme list: [item] is a KeyboardModel, GiphyModel or PexelsModel; [isVideo] marks
 * an entry shown with a moving preview (or, for Giphy results, one picked out at random).
 */
data class ThemeItem(
    val item: Any,
    val isVideo: Boolean = false
)
