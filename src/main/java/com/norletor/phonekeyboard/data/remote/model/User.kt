/*
 * Holds a user profile from a remote JSON response, with Gson mapping each snake_case key onto its
 * camelCase property.
 */
package com.norletor.phonekeyboard.data.remote.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only username and description are public. Every field is nullable, so a missing key gives null.
 */
@Serializable
data class User(
    @SerializedName("avatar_url") private val avatarUrl: String?,
    @SerializedName("banner_image") private val bannerImage: String?,
    @SerializedName("banner_url") private val bannerUrl: String?,
    @SerializedName("profile_url") private val profileUrl: String?,
    val username: String?,
    @SerializedName("display_name") private val displayName: String?,
    val description: String?,
    @SerializedName("instagram_url") private val instagramUrl: String?,
    @SerializedName("website_url") private val websiteUrl: String?,
    @SerializedName("is_verified") private val isVerified: Boolean?
) : java.io.Serializable
