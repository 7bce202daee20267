/*
 * Shows an emoji by setting the string as the item's text.
 */
package emoji

import databinding.EmojiItemBinding

object EmojiTextBinder : (String, EmojiItemBinding) -> Unit {
    override fun invoke(emoji: String, binding: EmojiItemBinding) {
        binding.emojiText.text = emoji
    }
}
