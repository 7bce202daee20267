/*
 * Stand-in for the Giphy SDK's list answer (com.giphy.sdk:ui is not served here): a page of media
 * as the Giphy API's search and trending calls return it.
 */
package com.giphy.sdk.core.network.response

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.Meta
import com.giphy.sdk.core.models.PaginationObject

class ListMediaResponse(
    val data: List<Media>? = null,
    val pagination: PaginationObject? = null,
    val meta: Meta = Meta(),
)
