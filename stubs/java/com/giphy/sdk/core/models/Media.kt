/*
 * Stand-in for the Giphy SDK's models (com.giphy.sdk:ui is not served here): the members the app
 * and the GiphyGridView stand-in use, read by Gson from Giphy API answers (snake_case, or the
 * camelCase the content server writes).
 */
package com.giphy.sdk.core.models

import com.google.gson.annotations.SerializedName

/** One GIF or sticker. userDictionary holds the app's own tags (kept on the media, not sent). */
class Media(
    val id: String = "",
    val url: String? = null,
    val title: String? = null,
    val images: Images = Images(),
) {
    @Transient
    var userDictionary: HashMap<String, String>? = null
}

/** The renditions of a media that the grid shows and the app sends. */
class Images(
    val original: Image? = null,
    @SerializedName(value = "fixed_width", alternate = ["fixedWidth"])
    val fixedWidth: Image? = null,
)

/** One rendition; gifUrl is the address of its animated GIF. */
class Image(
    @SerializedName("url")
    val gifUrl: String? = null,
)

/** The paging part of a list answer. */
class PaginationObject(
    @SerializedName(value = "total_count", alternate = ["totalCount"])
    val totalCount: Int = 0,
    val count: Int = 0,
    val offset: Int = 0,
)

/** The status part of an answer. */
class Meta(
    val status: Int = 0,
    val msg: String? = null,
    @SerializedName(value = "response_id", alternate = ["responseId"])
    val responseId: String? = null,
)
