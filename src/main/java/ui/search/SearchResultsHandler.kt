package ui.search

import android.view.View
import app.search.SearchItem
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each result list to the adapter, shows the no-results block for a query without
 * results, and scrolls back to the top once the list is in.
 */
class SearchResultsHandler(private val fragment: SearchFragment, private val state: Any?) : FlowCollector<List<SearchItem>> {
    override suspend fun emit(value: List<SearchItem>) {
        showNoResults(fragment, value)
        fragment.adapter?.submitList(value) { SearchFragmentAction(fragment, 2).invoke() }
    }
}

/**
 * Shows the no-results block once a search for a query has ended with nothing, hides it otherwise;
 * run on each result list, query and search state, since an empty list replacing an empty one
 * (a cleared query after a search with nothing) is no new value of the results flow.
 */
fun showNoResults(fragment: SearchFragment, results: List<SearchItem> = fragment.viewModel.results.value) {
    val binding = fragment.binding ?: return
    val noResults = results.isEmpty() && fragment.viewModel.query.value.isNotBlank() && !fragment.viewModel.state.value
    binding.llNoResults.visibility = if (noResults) View.VISIBLE else View.GONE
}
