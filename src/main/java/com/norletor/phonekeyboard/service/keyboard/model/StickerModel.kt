/*
 * Describes a sticker set stored in Room, whose files sit under DownloadPaths.basePath in a folder
 * named after the set. Local paths are offered only once every file exists.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import download.DownloadPaths
import kotlinx.serialization.Serializable
import java.io.File

@Serializable
@Entity
data class StickerModel(
    @PrimaryKey
    val id: Int,
    val name: String,
    val sticker: List<String>,
    val displayedName: String = name,
) : java.io.Serializable {
    fun getLocalSticker(): List<String> {
        // Returns an empty list rather than a partial one when any file is missing.
        if (!hasAllFile()) return emptyList()
        return sticker.map {
            File(DownloadPaths.basePath + name + "/" + it).absolutePath
        }
    }
    /**
     * Skips the existence check and throws IndexOutOfBoundsException for an index outside sticker.
     */
    fun getLocalStickerAt(index: Int): String {
        return File(DownloadPaths.basePath + name + "/" + sticker[index]).absolutePath
    }
    fun getPreviewImagePath(): String {
        return "https://cdn.example/phone-keyboard/result/stickerThumbnail/${name}.png"
    }

    /**
     * Return a small thumbnail of a sticker set.
     */
    fun getSmallThumbnail(): String? {
        // The first sticker file is the thumbnail; an empty set yields null.
        return if (sticker.isNotEmpty()) {
            "https://cdn.example/phone-keyboard/result/sticker/$name/${
                sticker[0]
            }"
        } else null
    }

    /**
     * True for an empty sticker list, since all on an empty collection is true.
     */
    fun hasAllFile(): Boolean {
        return sticker.all { File(DownloadPaths.basePath + name + "/" + it).exists() }
    }
}
