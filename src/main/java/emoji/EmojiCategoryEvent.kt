package emoji

import keyboard.download.EmojiCategoryContent

/** An emoji tab as the tab bar shows it: the category and whether it is the one shown. */
data class EmojiCategoryEvent(
    val content: EmojiCategoryContent,
    val isSelected: Boolean,
)
