/*
 * Holds one GIPHY item decoded from JSON, along with its nested images, user and analytics
 * objects, and picks a URL to show from it. Gson's @SerializedName maps the snake_case keys onto
 * camelCase properties. Most of those mapped fields are private, so code outside the class only
 * sees the plain public ones.
 */
package com.norletor.phonekeyboard.data.remote.model

import com.google.gson.annotations.SerializedName

import giphy.Analytics

import java.io.Serializable

@kotlinx.serialization.Serializable
data class GiphyModel(val type: String,
                      val id: String,
                      val url: String?,
                      val slug: String?,
                      @SerializedName("bitly_gif_url") private val bitlyGifUrl: String?,
                      @SerializedName("bitly_url") private val bitlyUrl: String?,
                      @SerializedName("embed_url") private val embedUrl: String?,
                      val username: String?,
                      val source: String?,
                      val title: String?,
                      val rating: String?,
                      @SerializedName("content_url") private val contentUrl: String?,
                      @SerializedName("source_tld") private val sourceTld: String?,
                      @SerializedName("source_post_url") private val sourcePostUrl: String?,
                      @SerializedName("is_sticker") private val isSticker: Long?,
                      @SerializedName("import_datetime") private val importDatetime: String?,
                      @SerializedName("trending_datetime") private val trendingDatetime: String?,
                      val images: Images?,
                      val user: User?,
                      @SerializedName("analytics_response_payload") private val analyticsResponsePayload: String?,
                      val analytics: Analytics?,
                      @SerializedName("alt_text") private val altText: String?) : Serializable {

    // First available URL: preview GIF, then downsized, then original.
    fun getPreferredUrl(): String? = images?.previewGif?.url
            ?: images?.downsized?.url
            ?: images?.original?.url
}
