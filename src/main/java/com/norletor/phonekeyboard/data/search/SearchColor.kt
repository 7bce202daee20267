/*
 * Pairs a search name with a color code string, parsing that code into a color Int on every read.
 */
package com.norletor.phonekeyboard.data.search

import androidx.annotation.Keep
import extensions.toColor
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchColor(val searchName: String, val colorCode: String) : java.io.Serializable {
    val color: Int
        get() = colorCode.toColor()
}
