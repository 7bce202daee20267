package customize

import app.keyboard.item.ItemComponentLocal
import java.io.Serializable

/**
 * How the preview keys are drawn: [styleType] picks the kind of key, [item] an image-button
 * component applied to the keys, [keyStyle] a drawn key shape (null while an image button is used).
 */
data class KeyState(
    val styleType: Int = 0,
    val item: ItemComponentLocal? = null,
    val keyStyle: Style? = null,
) : Serializable {
    /** A drawn key: border width and colour, corner radius and key text alpha (0..255). */
    data class Style(
        val strokeWidth: Int = 0,
        val strokeColor: Int = -13882324,
        val cornerRadius: Int = 0,
        val alphaText: Int = 255,
    ) : Serializable
}
