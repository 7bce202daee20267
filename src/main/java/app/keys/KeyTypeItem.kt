package app.keys

import app.customization.KeyType

/** A key shape in the Keys tab's list: its [type], the [title] shown and whether it is chosen. */
data class KeyTypeItem(val type: KeyType, val title: String, val isSelected: Boolean = false) {
    /** The row's text: the title, ticked when chosen. */
    override fun toString(): String = (if (isSelected) "\u2713 " else "") + title
}
