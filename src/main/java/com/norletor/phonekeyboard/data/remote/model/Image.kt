/*
 * Carries one image entry's dimensions, sizes and url, mp4 and webp links, all as nullable
 * strings.
 */
package com.norletor.phonekeyboard.data.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Image(val height: String?,
                 val width: String?,
                 val size: String?,
                 val url: String?,
                 @SerializedName("mp4_size") private val mp4Size: String?,
                 val mp4: String?,
                 @SerializedName("webp_size") private val webpSize: String?,
                 val webp: String?,
                 val frames: String?,
                 val hash: String?) : Serializable
