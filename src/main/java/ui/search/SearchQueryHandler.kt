package ui.search

import android.view.View
import androidx.core.view.isVisible
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the heading for each query (suggestions for an empty one, results otherwise), the
 * clear button only while there is text, and the hot themes and suggestions only without a query.
 */
class SearchQueryHandler(private val fragment: SearchFragment, private val state: Any?) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        SearchCallback(fragment, 0).invoke(value)
        fragment.binding?.ivClear?.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        // A query's results take the place of the hot themes and suggestions; the colour chips stay.
        fragment.binding?.rvHotTheme?.isVisible = value.isBlank()
        fragment.binding?.root?.findViewById<View>(R.id.rvSuggestion)?.isVisible = value.isBlank()
        showNoResults(fragment)
    }
}
