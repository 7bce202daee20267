package ui.search

import android.view.View
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the heading for each query (suggestions for an empty one, results otherwise) and the
 * clear button only while there is text.
 */
class SearchQueryHandler(private val fragment: SearchFragment, private val state: Any?) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        SearchCallback(fragment, 0).invoke(value)
        fragment.binding?.ivClear?.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        showNoResults(fragment)
    }
}
