package attrs

/**
 * Styleable attribute sets of the keyboard views, for obtainStyledAttributes.
 */
object KeyboardStyleable {
    /** MainKeyboard: index 0 is the key text size. */
    @JvmField
    val MAIN_KEYBOARD = intArrayOf(android.R.attr.textSize)
}
