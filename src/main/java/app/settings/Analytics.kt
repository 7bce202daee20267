package app.settings

import app.fonts.FontCatalog
import app.image.AppPreferences
import com.norletor.phonekeyboard.service.keyboard.DrariTor

/** The keyboard's saved font choice. */
object Analytics {
    /** The special font saved as the current one, if the catalogue has it. */
    fun getSavedDrariTor(): DrariTor? =
        FontCatalog.allFonts().firstOrNull { it.name == AppPreferences.currentDrariTor }
}
