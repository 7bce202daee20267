package ui.search

import com.norletor.phonekeyboard.presentation.search.SearchFragment
import results.ResultUtils

/**
 * Hands the state flow and a SearchStateHandler to ResultUtils.collect, suspending until it
 * returns.
 */
suspend fun collectSearchState(fragment: SearchFragment) {
    ResultUtils.collect(fragment.viewModel.state, SearchStateHandler(fragment, null))
}
