package keyboard

import app.keyboard.layout.KeyboardLayout

/**
 * What the input view shows: the panel (layout) that AdController.setMode brings up. The
 * service's layoutState holds the current one.
 */
data class KeyboardMode(val layout: KeyboardLayout) {
    companion object {
        @JvmField val MAIN = KeyboardMode(KeyboardLayout.MAIN)
        @JvmField val EMOJI = KeyboardMode(KeyboardLayout.EMOJI)
        @JvmField val LANGUAGE = KeyboardMode(KeyboardLayout.LANGUAGE)
    }
}
