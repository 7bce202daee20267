/*
 * Stand-in for the Giphy UI SDK's content request (com.giphy.sdk:ui is not served here): what a
 * GiphyGridView shows, the trending GIFs, a GIF search, or the GIFs picked before (recents).
 */
package com.giphy.sdk.ui.pagination

import android.net.Uri

class GPHContent private constructor(val searchQuery: String?, val isRecents: Boolean) {

    /** The Giphy API address of the page of [limit] GIFs from [offset]; null for recents. */
    fun url(limit: Int, offset: Int): String? {
        if (isRecents) return null
        val builder = Uri.parse(if (searchQuery == null) TRENDING else SEARCH).buildUpon()
        if (searchQuery != null) builder.appendQueryParameter("q", searchQuery)
        return builder.appendQueryParameter("limit", limit.toString())
            .appendQueryParameter("offset", offset.toString())
            .build().toString()
    }

    companion object {
        private const val TRENDING = "https://api.giphy.com/v1/gifs/trending"
        private const val SEARCH = "https://api.giphy.com/v1/gifs/search"

        val trendingGifs = GPHContent(null, false)

        val recents = GPHContent(null, true)

        fun searchQuery(search: String): GPHContent = GPHContent(search, false)
    }
}
