package rc

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/**
 * Language-specific typing: the text a key gives while shift is on, and how a typed text reaches
 * the editor. KeyboardIMEV2 picks one by the current key layout.
 */
interface InputHandler {
    fun shiftedText(c: Char): String

    /** [shiftedText], under the name the keyboard views call. */
    fun toUpperCase(c: Char): String = shiftedText(c)

    /** Whether a key label is a small letter, which the keyboard shows capitalised under shift. */
    fun isLowerCase(c: Char): Boolean = Character.isLowerCase(c)

    fun commitText(text: String, inputConnection: InputConnection, editorInfo: EditorInfo?) {
        // newCursorPosition 1 leaves the cursor after the text.
        inputConnection.commitText(text, 1)
    }
}
