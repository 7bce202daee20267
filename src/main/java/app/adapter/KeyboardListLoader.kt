/*
 * Fills the view model's ad list with all stored keyboards in random order, none marked as video.
 * Search suggestions are built from the same shuffled list and published first.
 */
package app.adapter

import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel

internal object KeyboardListLoader {
    suspend fun load(viewModel: HomeThemeViewModel) {
        viewModel.adItems.value = viewModel.repository.keyboardStore.getKeyboards().shuffled().let {
            viewModel.repository.buildSearchSuggestions(it).run {
                viewModel.suggestions.value = this
            }
            it.map { kbd ->
                ThemeItem(
                    item = kbd,
                    isVideo = false
                )
            }
        }
    }
}
