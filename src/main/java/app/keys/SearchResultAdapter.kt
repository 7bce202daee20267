package app.keys

import app.logging2.ItemListAdapter

/** The colour tab's swatches, drawn as the key colour lists draw theirs; a tap hands the swatch to [onItemClick]. */
class SearchResultAdapter(onItemClick: (Any?) -> Unit) : ItemListAdapter(onItemClick)
