package button

import app.keyboard.item.ItemComponentLocal

/**
 * How the customization preview draws its keys: an image-button component's files ([item]) or a
 * drawn [style], and the key alpha (0..255).
 */
data class ButtonConfiguration(
    val item: ItemComponentLocal? = null,
    val style: ButtonStyle? = null,
    val alpha: Int = 255,
)
