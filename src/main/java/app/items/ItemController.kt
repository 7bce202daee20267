package app.items

import kotlin.reflect.KProperty

/** The row controller of one listed [item]. */
class ItemController(item: Item) : BaseItemController(item) {
    companion object {
        /** The controller's properties, as ClickHandler reads them. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = arrayOf(ItemController::item)
    }
}
