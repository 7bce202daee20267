/*
 * Suspends while passing each value of the view model's state flow to a SearchStateHandler.
 */
package ui.search

import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectSearchState(fragment: SearchFragment) {
    fragment.viewModel.state.collect(SearchStateHandler(fragment, null))
}
