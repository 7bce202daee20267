/*
 * A kept, serializable data item holding a component's name, thumbnail, optional keyboard type,
 * text colour and file list, with "NONE" or empty defaults for missing values.
 */
package com.norletor.phonekeyboard.data.customization

import androidx.annotation.Keep
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardType
import java.io.Serializable

@Keep
@kotlinx.serialization.Serializable
data class IItemComponent(
    val name: String = "NONE",
    val thumbnail: String = "NONE",
    val keyType: KeyboardType? = null,
    val textColor: String? = null,
    val listFile: List<String> = emptyList()
) : Serializable
