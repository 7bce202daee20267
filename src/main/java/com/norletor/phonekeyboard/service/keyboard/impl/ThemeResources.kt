package com.norletor.phonekeyboard.service.keyboard.impl

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.image.isInAppFiles
import app.image.keyFontPath
import app.image.keySmallFontPath
import app.image.loadDrawable
import app.image.loadRobotoMediumFont
import app.image.modelDir
import com.norletor.phonekeyboard.keyboard.main.MainKeyboardV2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.io.File

/**
 * A theme's files as the keyboard view draws with them: the key fonts (the model's key font, its
 * bold form and the small font) and the popup and key-preview backgrounds. Loaded once per view
 * by KeyboardIMEV2.setupKeyboard; a theme change clears it.
 */
class ThemeResources(
    val mainFont: Typeface?,
    val mainFontBold: Typeface?,
    val smallFont: Typeface?,
    val popupBackground: Drawable?,
    val previewBackground: Drawable?,
) {
    /** Puts the fonts and backgrounds on the view (main thread); missing ones leave the view's own. */
    fun applyTo(view: MainKeyboardV2) {
        mainFont?.let { view.mainLetterFont = it }
        mainFontBold?.let { view.mainLetterFontBold = it }
        smallFont?.let { view.smallLetterFont = it }
        popupBackground?.let { view.popupBackgroundDrawable = it }
        previewBackground?.let { view.previewBubbleTextBackground = it }
    }

    companion object {
        fun load(model: KeyboardModel, @Suppress("UNUSED_PARAMETER") context: Context): ThemeResources {
            val fonts = loadFonts(model)
            val backgrounds = loadBackgrounds(model)
            return ThemeResources(fonts[0], fonts[1], fonts[2], backgrounds.first, backgrounds.second)
        }

        /** The key font (the bundled robotoMedium when the theme's is missing), its bold form and the small font. */
        fun loadFonts(model: KeyboardModel): List<Typeface?> {
            val main = try {
                Typeface.createFromFile(model.loadRobotoMediumFont())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val bold = main?.let { Typeface.create(it, Typeface.BOLD) }
            val smallFile = File(model.keySmallFontPath())
            val small = if (smallFile.path != model.keyFontPath() && smallFile.exists()) {
                try {
                    Typeface.createFromFile(smallFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    main
                }
            } else {
                main
            }
            return listOf(main, bold, small)
        }

        /** The popup and key-preview backgrounds named by the model, from its folder. */
        fun loadBackgrounds(model: KeyboardModel): Pair<Drawable?, Drawable?> =
            Pair(model.popupBackground?.let { themeDrawable(model, it) }, model.previewBackground?.let { themeDrawable(model, it) })

        private fun themeDrawable(model: KeyboardModel, name: String): Drawable? {
            val path = if (isInAppFiles(name)) name else "${model.modelDir()}/$name"
            if (!File(path).exists()) return null
            return try {
                loadDrawable(path)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
