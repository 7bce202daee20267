package searchsuggestions

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.data.search.SearchSuggestionMap

/**
 * Search suggestions, each by its thumbnail and title; a tap hands the thumbnail to
 * [onThumbnailClick], then the suggestion's query words (joined by spaces) to [onQueryClick].
 */
class SearchSuggestionAdapter(
    val onThumbnailClick: (String) -> Unit,
    val onQueryClick: (String) -> Unit,
) : ClickableListAdapter<SearchSuggestionMap>(26) {
    override fun label(item: SearchSuggestionMap): String = item.title
    override fun image(item: SearchSuggestionMap): Any? = item.themeThumbnail
}
