package theme.ui

/** Hands every list the category's view model publishes to the page's adapter, while the view lives. */
internal suspend fun collectCategoryItems(fragment: ThemeCategoryFragment) {
    fragment.homeThemeV2ViewModel.items.collect { items ->
        fragment.categoryAdapter?.submitList(items)
    }
}

/** Detaches the kept adapter from the list that is being torn down, so it holds no old views. */
internal fun ThemeCategoryFragment.clearCategoryAdapter() {
    binding?.recyclerView?.adapter = null
}
