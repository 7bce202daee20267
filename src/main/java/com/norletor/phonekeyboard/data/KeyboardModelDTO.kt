/*
 * Holds one keyboard theme's look as a single record, in a form that can be stored in a Room table
 * and serialized. It covers the backgrounds for the keys, the keyboard and popups, the text fonts
 * and colors, and the keyboard type.
 */
package com.norletor.phonekeyboard.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel.KeyBackground
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel.KeyboardBackground
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import kotlinx.serialization.Serializable

@Keep
@Entity
@Serializable
data class KeyboardModelDTO(
    @PrimaryKey val id: Int,
    val name: String,
    val categoryId: Int = -1,
    val keyMap: Map<Int, KeyBackground> = emptyMap(),
    val defaultKeyBackground: KeyBackground? = null,
    val keyboardBackground: KeyboardBackground,
    val keyboardForeground: KeyboardBackground? = null,
    val previewBackground: String? = null,
    val popupBackground: String? = null,
    val effectImage: String? = null,
    val keyTextColor: String,
    val keyTextSize: Float,
    val keyFont: String = "robotoMedium.ttf",
    val keySmallFont: String = "",
    val distanceTextToBottom: Int? = null,
    val distanceTextToBottomException: List<Int> = emptyList(),
    val isDrawTopKey: Boolean = true,
    val previewLayout: String? = null,
    val actionTint: String? = null,
    val keyTextLabelColor: String? = null,
    val keyboardType: KeyboardType = KeyboardType.NORMAL,
    val keyDrawableList: List<String> = emptyList(),
    val keyColorList: List<String> = emptyList(),
    val displayedName: String = name,
) : java.io.Serializable
