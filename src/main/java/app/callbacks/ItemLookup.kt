package app.callbacks

/** Something that holds a list of items; SwitchCallback flag 0 reads one of them by index. */
interface ItemLookup {
    val items: List<Any?>
}
