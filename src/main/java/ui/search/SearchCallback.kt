/*
 * Applies search updates to the fragment: a query sets the results heading, and a progress value
 * goes to the main activity's dialog.
 */
package ui.search

import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.search.SearchFragment

// kind 0 receives the query text, any other kind a download progress value
class SearchCallback(private val fragment: SearchFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val query = value as String
                fragment.binding?.let {
                    // An empty query shows the suggestions heading; any other text shows the
                    // search-results heading.
                    it.tvSearchResults.text = if (query.isEmpty()) fragment.getString(R.string.suggestions) else fragment.getString(R.string.search_results)
                }
            }
            else -> {
                // Accepts any Number. toInt truncates, so 42.7 becomes 42.
                val progress = (value as Number).toInt()
                (fragment.getActivity() as? MainActivity)?.dialog?.setProgress(progress)
            }
        }
    }
}
