package com.norletor.phonekeyboard.keyboard.imagetext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.Serializable

/**
 * One category of ready-made texts: kaomoji (kaomoji.json) or text art (text_art.json), as the
 * splash fetchers save them in the files directory: {"category", "textTitle", "texts"}.
 */
data class ImageTextCategories(
    val category: String = "",
    val textTitle: String? = null,
    val texts: List<String> = emptyList(),
) : Serializable {
    companion object {
        /** The kaomoji categories, set by ImageTextCategoriesLoader. */
        @JvmField
        val categories = MutableStateFlow<List<ImageTextCategories>>(emptyList())

        /** The text-art categories, set by ImageTextListLoader. */
        @JvmField
        val imageTexts = MutableStateFlow<List<ImageTextCategories>>(emptyList())

        private fun read(fileName: String): List<ImageTextCategories> {
            val file = File(MainApplication.appContext().filesDir, fileName)
            if (!file.exists()) return emptyList()
            return try {
                val type = object : TypeToken<List<ImageTextCategories>>() {}.type
                Gson().fromJson<List<ImageTextCategories>>(file.readText(), type)
                    ?.map { it.copy(texts = it.texts.orEmpty()) }
                    .orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        /** Reads the kaomoji categories (blocking: call off the main thread). */
        @JvmStatic
        fun getCategories(): List<ImageTextCategories> = read("kaomoji.json")

        /** Reads the text-art categories (blocking: call off the main thread). */
        @JvmStatic
        fun getImageTexts(): List<ImageTextCategories> = read("text_art.json")

        @JvmStatic
        fun updateCategories(list: List<ImageTextCategories>) {
            categories.value = list
        }

        @JvmStatic
        fun updateImageTexts(list: List<ImageTextCategories>) {
            imageTexts.value = list
        }

        /** The text-art categories: the loaded ones, else read now. */
        @JvmStatic
        fun getTalleTorCategories(): List<ImageTextCategories> =
            imageTexts.value.ifEmpty { getImageTexts() }

        /**
         * The explorer's categories, one per entry of R.array.array_text_art in its order, each
         * with the texts of the text-art category of the same title (none if there is none).
         */
        @JvmStatic
        fun getExplorerCategories(): List<ImageTextCategories> {
            val loaded = getTalleTorCategories()
            return MainApplication.appContext().resources.getStringArray(R.array.array_text_art).map { title ->
                val match = loaded.firstOrNull { it.textTitle.equals(title, ignoreCase = true) }
                ImageTextCategories(match?.category ?: title.lowercase(), title, match?.texts.orEmpty())
            }
        }
    }
}
