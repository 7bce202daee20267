/*
 * Suspends while passing each value of the view model's query flow to a SearchQueryHandler.
 */
package ui.search

import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectSearchQuery(fragment: SearchFragment) {
    fragment.viewModel.query.collect(SearchQueryHandler(fragment, null))
}
