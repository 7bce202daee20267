package a3

import java.util.Locale

import rc.InputHandler

/**
 * Cased scripts (the Latin, Cyrillic and other layouts): shift gives the capital letter.
 */
class DefaultInputHandler : InputHandler {
    override fun shiftedText(c: Char): String = c.toString().uppercase(Locale.getDefault())
}
