package customize

import app.keyboard.item.ItemComponentLocal
import java.io.Serializable

/**
 * The preview's look: the key state, the chosen font component and the key text colour, with
 * whether that colour was chosen on the Colours tab (otherwise the theme keeps its own).
 */
data class CustomizationStyle(
    val keyState: KeyState,
    val styleMode: ItemComponentLocal,
    val fontColor: Int,
    val fontColorChosen: Boolean = false,
) : Serializable
