package app.fonts

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import java.io.File

/**
 * The special fonts: the catalogue the splash screen saves as special_font.json in filesDir, a
 * list of {name, characterMap}. Before the first download only the plain "Normal" font exists.
 */
object FontCatalog {
    private val gson = Gson()

    fun allFonts(): List<DrariTor> {
        val file = File(MainApplication.get().filesDir, "special_font.json")
        if (!file.exists()) return listOf(DrariTor("Normal", emptyMap()))
        val type = object : TypeToken<List<DrariTor>>() {}.type
        return file.bufferedReader().use { gson.fromJson<List<DrariTor>>(it, type) } ?: emptyList()
    }

    /** The special font that leaves text as typed: "Normal", when the catalogue has it. */
    fun defaultFont(): DrariTor? = allFonts().firstOrNull { it.name == "Normal" }
}
