/*
 * A draw-text background with an optional name and url. Its type is TYPE_NORMAL unless set to
 * TYPE_GALLERY, and it can be passed through both serializers.
 */
package com.norletor.phonekeyboard.presentation.drawtext

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DrawTextBackgroundModel(
    val name: String? = null,
    val url: String? = null,
    val type: Int = TYPE_NORMAL,
) : java.io.Serializable {

   companion object {
         const val TYPE_NORMAL = 0
         const val TYPE_GALLERY = 1
    }
}
