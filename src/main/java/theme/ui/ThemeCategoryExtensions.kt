package theme.ui

import kotlinx.coroutines.flow.combine

/**
 * Hands the page's adapter, while the view lives, the category's catalogue themes (grouped by the
 * theme tab's view model, which the page shares) followed by every page of Pexels and Giphy
 * items its own view model has fetched so far.
 */
internal suspend fun collectCategoryItems(fragment: ThemeCategoryFragment) {
    combine(fragment.getHomeThemeViewModel().grouped, fragment.homeThemeV2ViewModel.fetchedItems) { grouped, items ->
        grouped[fragment.category].orEmpty() + items
    }.collect { items ->
        fragment.categoryAdapter?.submitList(items)
    }
}

/** Detaches the kept adapter from the list that is being torn down, so it holds no old views. */
internal fun ThemeCategoryFragment.clearCategoryAdapter() {
    binding?.recyclerView?.adapter = null
}
