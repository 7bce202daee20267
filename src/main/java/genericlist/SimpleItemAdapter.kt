package genericlist

import clicklisteners.ClickableListAdapter

/** A plain list of items shown as text; a tap hands the item to [onItemClick]. */
open class SimpleItemAdapter(val onItemClick: (Any?) -> Unit) : ClickableListAdapter<Any?>(2)
