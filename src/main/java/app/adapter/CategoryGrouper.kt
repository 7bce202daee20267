/*
 * Builds the category-to-theme map. Each category gets the stored keyboards whose categoryId
 * matches its id, and category id 0 gets all keyboards, shuffled. A keyboard is marked as video
 * with about even chance, but only when its preview URL exists and has no .png in it.
 */
package app.adapter

import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel
import app.image.ImageUtils
import kotlin.random.Random

internal object CategoryGrouper {
    suspend fun group(viewModel: HomeThemeViewModel) {
        val available = viewModel.repository.keyboardStore.getKeyboards()

        viewModel.grouped.value = viewModel.categories.value.map {
            it to available.filter { item ->
                item.categoryId == it.id || it.id == 0
            }.let { list ->
                // category 0 holds every keyboard, in random order
                if (it.id == 0) list.shuffled() else list
            }.map { kbd ->
                ThemeItem(
                    item = kbd,
                    isVideo = (ImageUtils.previewUrl(kbd, false)?.let { !it.contains(".png") && Random.nextDouble() <= 0.5 } ?: false)
                )
            }
        }.toMap().toMutableMap()
    }
}
