/*
 * Stand-in for the Giphy UI SDK's grid callback (com.giphy.sdk:ui is not served here).
 */
package com.giphy.sdk.ui.views

import com.giphy.sdk.core.models.Media

interface GPHGridCallback {
    /** The grid now shows [resultCount] media. */
    fun contentDidUpdate(resultCount: Int)

    /** The user tapped [media]. */
    fun didSelectMedia(media: Media)
}
