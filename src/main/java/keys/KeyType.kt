package keys

/** The shapes a simple (drawn) key takes on the customization screen's Keys tab. */
enum class KeyType {
    SQUARE, ROUNDED, CIRCLE
}
