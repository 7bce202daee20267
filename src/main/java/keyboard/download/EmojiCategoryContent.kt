package keyboard.download

/** One tab of the emoji panel: its name, the emoji shown on the tab, and its emoji. */
data class EmojiCategoryContent(
    val name: String,
    val icon: String,
    @JvmField val items: List<String>,
)
