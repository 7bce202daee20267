package fonts

import app.fonts.FontCatalog
import com.norletor.phonekeyboard.service.keyboard.DrariTor

/** The special font that leaves text as typed: "Normal", when the catalogue has it. */
object FontDefaults {
    fun defaultFont(): DrariTor? = FontCatalog.allFonts().firstOrNull { it.name == "Normal" }
}
