package app.giphy.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One photo of a Pexels-style search ("photos" of the response): [images] is its "src" object of
 * sized addresses; [photographer] is credited under the photo.
 */
@Serializable
data class PexelsModel(
    val id: Long,
    val width: Int = 0,
    val height: Int = 0,
    val url: String = "",
    val photographer: String? = null,
    @SerializedName("photographer_url") @SerialName("photographer_url") val photographerUrl: String? = null,
    @SerializedName("avg_color") @SerialName("avg_color") val avgColor: String? = null,
    @SerializedName("src") @SerialName("src") val images: Src = Src(),
    val alt: String? = null,
) : java.io.Serializable {

    @Serializable
    data class Src(
        val original: String = "",
        val large2x: String = "",
        val large: String = "",
        val medium: String = "",
        val small: String = "",
        val portrait: String = "",
        val landscape: String = "",
        val tiny: String = "",
    ) : java.io.Serializable

    /** The address the theme background is taken from: the largest size the server gave. */
    val backgroundUrl: String
        get() = images.large2x.ifEmpty { images.large }.ifEmpty { images.original }.ifEmpty { images.medium }
}
