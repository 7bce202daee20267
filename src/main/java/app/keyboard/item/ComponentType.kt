package app.keyboard.item

/** Kind of a custom component in custom_component.json ("type"). */
enum class ComponentType {
    NORMAL,
    KEY,
    FONT,
}
