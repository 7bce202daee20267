/*
 * Suspends while passing each value of the view model's results flow to a SearchResultsHandler.
 */
package ui.search

import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectSearchResults(fragment: SearchFragment) {
    fragment.viewModel.results.collect(SearchResultsHandler(fragment, null))
}
