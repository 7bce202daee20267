/*
 * Groups recommended images under a category, each with a URL and download state flags; every
 * field defaults to empty or false.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import java.io.Serializable

data class RecommendedImageCategory(
    val categoryId: String = "",
    val categoryName: String = "",
    val images: List<RecommendedImage> = emptyList()
) : Serializable {
    data class RecommendedImage(
        val imageUrl: String = "",
        val name: String = "",
        val isDownloaded: Boolean = false,
        val isDownloading: Boolean = false
    ) : Serializable
}
