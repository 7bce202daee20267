package adapters

import app.keyboard.item.ItemComponentLocal
import genericlist.SimpleItemAdapter

/** The font and key component lists: each component by name, the chosen one ticked; a tap hands it to [onItemClick]. */
class SearchResultAdapter(onItemClick: (Any?) -> Unit) : SimpleItemAdapter(onItemClick) {
    override fun label(item: Any?): String =
        (item as ItemComponentLocal).let { (if (it.isSelected) "\u2713 " else "") + it.item.name }
}
