/*
 * Fetches Giphy results, by query or the default list, and a page of Pexels results. It prepends
 * them to the existing results, Pexels first, and sets the loading flag around the fetch.
 */
package app.adapter

import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel

internal object SearchResultsLoader {
    suspend fun load(viewModel: HomeThemeViewModel) {
        viewModel.loading.value = true
        val giphyResult = if (viewModel.searchQuery.value.isNotEmpty()) {
            viewModel.repository.searchGiphyByQuery(viewModel.items.value.size, viewModel.searchQuery.value)
        } else {
            viewModel.repository.getGiphyItems(viewModel.items.value.size)
        }
        // The page number comes from loadedItems, so 25 loaded items gives page 3.
        val pexelsResult = viewModel.repository.searchPexelsByQuery(viewModel.loadedItems.value.size / 10 + 1, viewModel.searchQuery.value)

        val items =
            pexelsResult.map { ThemeItem(it) } +
            giphyResult.map { ThemeItem(it, false) } +
            viewModel.results.value

        viewModel.results.value = items

        viewModel.loading.value = false
    }
}
