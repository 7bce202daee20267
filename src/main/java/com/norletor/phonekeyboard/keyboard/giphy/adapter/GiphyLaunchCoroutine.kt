package com.norletor.phonekeyboard.keyboard.giphy.adapter

import app.bootstrap.GiphyCategoriesFetcher
import com.google.gson.Gson
import com.norletor.phonekeyboard.keyboard.giphy.GiphyCategory
import com.norletor.phonekeyboard.keyboard.giphy.GiphyCategoryTypeToken1
import com.norletor.phonekeyboard.keyboard.giphy.GiphyKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Loads the GIF categories (filesDir/giphy_categories.json, downloaded first when missing) and
 * shows them in the panel's category row, the trending one selected as the grid starts on it.
 * A file that cannot be read leaves the row empty.
 */
internal class GiphyLaunchCoroutine(
    private val keyboard: GiphyKeyboard,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val categories = try {
            val file = File(keyboard.context.filesDir, "giphy_categories.json")
            if (!file.exists()) {
                GiphyCategoriesFetcher().fetch()
            }
            Gson().fromJson<List<GiphyCategory>>(file.readText(), GiphyCategoryTypeToken1().type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }.orEmpty()
        withContext(Dispatchers.Main) {
            keyboard.categoryAdapter?.submitList(categories.map { it.copy(isSelected = it.isTrending == true) })
        }
    }
}
