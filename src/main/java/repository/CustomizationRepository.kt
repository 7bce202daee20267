package repository

import app.keyboard.item.ComponentType
import app.keyboard.item.ItemComponentLocal
import com.facebook.imagepipeline.nativecode.c
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import java.io.File

/**
 * The components offered on the customization pages, read from custom_component.json: the copy
 * downloaded into filesDir when it can be read and parsed, otherwise the bundled raw resource.
 */
class CustomizationRepository {
    fun loadComponents(): List<ItemComponentLocal> =
        try {
            c.a0(
                File(MainApplication.get().filesDir, "custom_component.json")
                    .bufferedReader()
                    .use { it.readText() }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            c.a0(
                MainApplication.get().resources.openRawResource(R.raw.custom_component)
                    .bufferedReader()
                    .use { it.readText() }
            )
        }

    /** The components of one [type], in file order. */
    fun loadComponents(type: ComponentType): List<ItemComponentLocal> =
        loadComponents().filter { it.type == type }
}
