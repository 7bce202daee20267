/*
 * Copied text entry stored by Room, keyed by its creation time in milliseconds.
 */
package com.norletor.phonekeyboard.keyboard.clipboard

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class ClipboardModel(
    val text: String,
    @PrimaryKey
    val time: Long = System.currentTimeMillis(),
): java.io.Serializable
