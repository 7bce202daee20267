/*
 * Holds a search suggestion: a title, query terms, a thumbnail string and an optional url.
 */
package com.norletor.phonekeyboard.data.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchSuggestionMap(val title: String, val searchQuery: List<String>, val themeThumbnail: String, val url: String? = "") :
    java.io.Serializable {

    /**
     * Splits the title on single spaces, so "dark blue" gives ["dark", "blue"], and url keeps its
     * default.
     */
    constructor(
        title: String,
        themeThumbnaiL: String
    ) : this(title, title.split(" "), themeThumbnaiL)
}
