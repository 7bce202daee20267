package rc

/**
 * Thai has no letter case: shift leaves a key's character as it is.
 */
object ThaiInputHandler : InputHandler {
    override fun shiftedText(c: Char): String = c.toString()
}
