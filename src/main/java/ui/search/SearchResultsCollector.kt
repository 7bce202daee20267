package ui.search

import com.norletor.phonekeyboard.presentation.search.SearchFragment
import results.ResultUtils

/**
 * Hands the results flow and a SearchResultsHandler to ResultUtils.collect, suspending until it
 * returns.
 */
suspend fun collectSearchResults(fragment: SearchFragment) {
    ResultUtils.collect(fragment.viewModel.results, SearchResultsHandler(fragment, null))
}
