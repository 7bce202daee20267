package ui.search

import com.norletor.phonekeyboard.presentation.search.SearchFragment
import results.ResultUtils

/**
 * Hands the query flow and a SearchQueryHandler to ResultUtils.collect, suspending until it
 * returns.
 */
suspend fun collectSearchQuery(fragment: SearchFragment) {
    ResultUtils.collect(fragment.viewModel.query, SearchQueryHandler(fragment, null))
}
