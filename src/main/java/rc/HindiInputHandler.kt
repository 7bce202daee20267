package rc

/**
 * Devanagari has no letter case: shift leaves a key's character as it is.
 */
object HindiInputHandler : InputHandler {
    override fun shiftedText(c: Char): String = c.toString()
}
