package com.facebook.imagepipeline.nativecode

import app.keyboard.item.ComponentType
import app.keyboard.item.ItemComponentLocal
import com.norletor.phonekeyboard.data.customization.IItemComponent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * App code that the optimised build merged into one static class under this name (not Fresco,
 * which the app does not use): the custom-component catalogue parser and the default font
 * component, plus the flag set once the ad mediation is configured.
 */
object c {
    /** Set once the ad mediation factory is configured. */
    @JvmField
    var b: Boolean = false

    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /** Parses custom_component.json (a list of ItemComponentLocal). */
    @JvmStatic
    fun a0(text: String): ArrayList<ItemComponentLocal> =
        ArrayList(json.decodeFromString(ListSerializer(ItemComponentLocal.serializer()), text))

    /** The default font component: no files, the keyboard's own font. */
    @JvmStatic
    fun t(): ItemComponentLocal = ItemComponentLocal(item = IItemComponent(), type = ComponentType.FONT)
}
