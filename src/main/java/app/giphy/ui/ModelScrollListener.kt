package app.giphy.ui

import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment

/** Loads the next page of photo themes when the Pexels list is scrolled near its end. */
class ModelScrollListener(private val fragment: GiphyThemeFragment) : LoadMoreScrollListener() {
    override fun loadMore() = fragment.viewModel.loadPexelsThemes(fragment.category)
}
