/*
 * Holds the renditions of one animated image from a remote JSON response, one nullable Image per
 * variant. Gson fills each property from the snake_case key in its @SerializedName, or from the
 * property name itself where no key is given.
 */
package com.norletor.phonekeyboard.data.remote.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only original, downsized, looping, preview, previewGif and hd can be read outside the class. The
 * other variants are private, but they are still filled and still count in equals, hashCode and
 * toString. Every variant is nullable, so a key absent from the response leaves that variant null.
 */
@Serializable
data class Images(
    val original: Image?,
    val downsized: Image?,
    @SerializedName("downsized_large") private val downsizedLarge: Image?,
    @SerializedName("downsized_medium") private val downsizedMedium: Image?,
    @SerializedName("downsized_small") private val downsizedSmall: Image?,
    @SerializedName("downsized_still") private val downsizedStill: Image?,
    @SerializedName("fixed_height") private val fixedHeight: Image?,
    @SerializedName("fixed_height_downsampled") private val fixedHeightDownsampled: Image?,
    @SerializedName("fixed_height_small") private val fixedHeightSmall: Image?,
    @SerializedName("fixed_height_small_still") private val fixedHeightSmallStill: Image?,
    @SerializedName("fixed_height_still") private val fixedHeightStill: Image?,
    @SerializedName("fixed_width") private val fixedWidth: Image?,
    @SerializedName("fixed_width_downsampled") private val fixedWidthDownsampled: Image?,
    @SerializedName("fixed_width_small") private val fixedWidthSmall: Image?,
    @SerializedName("fixed_width_small_still") private val fixedWidthSmallStill: Image?,
    @SerializedName("fixed_width_still") private val fixedWidthStill: Image?,
    val looping: Image?,
    @SerializedName("original_still") private val originalStill: Image?,
    @SerializedName("original_mp4") private val originalMp4: Image?,
    val preview: Image?,
    @SerializedName("preview_gif") val previewGif: Image?,
    @SerializedName("preview_webp") private val previewWebp: Image?,
    val hd: Image?,
    @SerializedName("480w_still") private val n480wStill: Image?
) : java.io.Serializable
