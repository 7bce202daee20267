/*
 * Emoji category record of name, icon and path, kept from shrinking by @Keep.
 */
package com.norletor.phonekeyboard.keyboard.emoji

import androidx.annotation.Keep

@Keep
data class EmojiCategory(
    val name: String,
    val icon: String,
    val path: String
)
