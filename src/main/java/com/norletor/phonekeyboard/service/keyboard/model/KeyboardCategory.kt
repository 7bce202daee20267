/*
 * Defines a keyboard category that Room stores and that both kotlinx and Java serialization can
 * handle. It builds the comma-joined search query for a GIF or image provider, taken from the
 * category's own keywords or from a matching remote search entry.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.giphy.model.SearchProvider
import com.norletor.phonekeyboard.data.remote.model.CategorySearchModel
import kotlinx.serialization.Serializable

@Entity
@Serializable
data class KeyboardCategory(
    @PrimaryKey
    val id: Int,
    val name: String,
    /**
     * Keywords used as the Giphy search query, joined with commas.
     * Falls back to [name] when null or empty.
     */
    val giphyKeyword: List<String>?,
) : java.io.Serializable {

    val query: String
        get() = giphyKeyword?.joinToString(",")?.ifEmpty { name } ?: name

    /**
     * Only the first entry whose categoryId equals id is used. With no such entry the name is
     * returned, and an entry whose type is neither the requested provider nor BOTH gives an empty
     * string.
     */
    fun getQueryFromSearchCategories(
        categories: List<CategorySearchModel>,
        type: SearchProvider
    ): String {
        categories.firstOrNull { it.categoryId == id }?.let {
            if (it.type == type || it.type == SearchProvider.BOTH) {
                return when (type) {
                    SearchProvider.GIPHY -> {
                        // For example, keywords ["cat","cute"] give "cat,cute", while an empty
                        // list gives name.
                        if (it.giphyKeyword.isEmpty()) name else it.giphyKeyword.joinToString(",")
                    }
                    SearchProvider.PEXELS -> {
                        if (it.pexelsKeyword.isEmpty()) name else it.pexelsKeyword.joinToString(",")
                    }
                    else -> {
                        ""
                    }
                }
            }
            return ""
        }
        return name
    }

}
