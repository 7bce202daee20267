/*
 * Search settings for one category. When decoding, a missing type means local search, and missing
 * keyword lists become empty.
 */
package com.norletor.phonekeyboard.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.giphy.model.SearchProvider as SearchType

@Serializable
@Keep
data class CategorySearchModel(
    val categoryId: Int,
    val type: SearchType = SearchType.LOCAL,
    val giphyKeyword: List<String> = emptyList(),
    val pexelsKeyword: List<String> = emptyList()
) : java.io.Serializable
