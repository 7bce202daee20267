/*
 * Giphy category with search query and title; recent and trending flags are nullable, children
 * hold subcategories.
 */
package com.norletor.phonekeyboard.keyboard.giphy

import androidx.annotation.Keep

@Keep
data class GiphyCategory(
    val query : String,
    val title : String,
    val isRecent: Boolean? = false,
    val isTrending: Boolean? = false,
    val children : List<GiphyCategory> = emptyList(),
    val isSelected : Boolean = false
)
