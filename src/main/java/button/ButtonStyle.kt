package button

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * A drawn key look for the customization preview: the key shape, the fill and border colours of
 * the letter keys (normal) and of the other keys (special).
 */
data class ButtonStyle(
    val shape: Shape,
    val normalColor: Int,
    val normalStroke: Int,
    val specialColor: Int,
    val specialStroke: Int,
) {
    /** The key outline; [cornerRadius] in dp. */
    data class Shape(val cornerRadius: Float)

    companion object {
        /** Drawn keys keep their labels as text: every key code the style draws maps to TEXT. */
        fun defaultKeyMap(): MutableMap<Int, KeyboardModel.KeyBackground> {
            val map = LinkedHashMap<Int, KeyboardModel.KeyBackground>()
            for (code in intArrayOf(-33, -6, -34, 32, -4, -2, -1, -5, 0)) {
                map[code] = KeyboardModel.KeyBackground(KeyboardModel.KeyBackground.Type.TEXT)
            }
            return map
        }
    }
}
