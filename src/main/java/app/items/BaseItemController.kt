package app.items

/** Binds one listed [item] to its row; a tap on the row opens the item by its id (ClickHandler type 11). */
abstract class BaseItemController(@JvmField val item: Item) {
    /** A listed item known by its id. */
    interface Item {
        val id: String
    }
}
