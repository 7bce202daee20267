package app.logging2

import java.io.Serializable

/**
 * One category of recommended background images, passed to the recommended-images screen as its
 * "categoryModel" argument: its name and its images, each an address to crop a background from.
 */
data class CategoryModel(
    val name: String = "",
    val images: List<ImageModel> = emptyList()
) : Serializable {
    data class ImageModel(
        val name: String? = null,
        val url: String? = null
    ) : Serializable
}
