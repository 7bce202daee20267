package customize

import app.customization.KeyStyle
import app.keyboard.item.ItemComponentLocal
import java.io.Serializable

/**
 * How the preview keys are drawn: [styleType] picks the kind of key, [item] an image-button
 * component applied to the keys, [keyStyle] a drawn key shape (null while an image button is used).
 */
data class KeyState(
    val styleType: Int = 0,
    val item: ItemComponentLocal? = null,
    val keyStyle: KeyStyle? = null,
) : Serializable
