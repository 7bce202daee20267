/*
 * Links a theme name to lists of keyword and color search strings.
 */
package com.norletor.phonekeyboard.data.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchThemeMapping(val themeName: String, val keySearchMap: List<String>, val colorSearchMap: List<String>) : java.io.Serializable
