package ui.search

import android.view.View
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the progress bar while a search runs, and the no-results block once it has ended.
 */
class SearchStateHandler(private val fragment: SearchFragment, private val state: Any?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding?.progressBar?.visibility = if (value) View.VISIBLE else View.GONE
        showNoResults(fragment)
    }
}
