package theme.ui

import com.norletor.phonekeyboard.presentation.homefrag.HomeThemeV2ViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import app.image.AppPreferences as ThemePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.adapter.ThemeItem
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.random.Random

/** Loads both result lists for [category] and publishes them to [model]. */
internal suspend fun CoroutineScope.loadThemeList(
    model: HomeThemeV2ViewModel,
    category: KeyboardCategory,
) {
    // The offset is the number of Giphy models already held. This search is awaited before the
    // second one starts, so the two run one after another.
    val result1 = async {
        model.repository.searchGiphyForCategory(model.giphyModels.value.size, category)
    }

    // Roughly a quarter of the results not yet in the stored list get marked.
    val giphyItems = result1.await().map {
        val select = Random.nextDouble() <= 0.25 && !ThemePrefs.favoriteDrariTor.contains(it.id)
        ThemeItem(it, select)
    }
    val result2 = async {
        // Pages hold 10: 25 stored themes give page 4, past the short last page, and none gives
        // page 1.
        val page = ceil(model.themeModels.value.size / 10.0).roundToInt() + 1
        model.repository.searchPexelsForCategory(page, category)
    }
    val pexelsItems = result2.await().orEmpty().map { ThemeItem(it) }
    // Loading is cleared before the items are published. Pexels results come first and replace the
    // previous list.
    model.loading.value = false
    val newItems = pexelsItems + giphyItems
    model.items.value = newItems
}
