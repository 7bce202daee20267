/*
 * Handles a tap on a language option by storing the option's keyboard id as the current one in
 * preferences, then passing its item to the keyboard.
 */
package app.keyboard.language

import app.image.AppPreferences
import com.norletor.phonekeyboard.keyboard.language.LanguageKeyboard
import app.language.LanguageOption

class LanguageClickHandler(private val keyboard: LanguageKeyboard, private val i: Int) :
    Function1<LanguageOption, Unit> {
    override fun invoke(p1: LanguageOption) {
        when (i) {
            0 -> {
                // The id is saved first, so preferences already hold the new id when
                // onLanguageClick runs.
                AppPreferences.currentKeyboardId = p1.item.keyboardId
                keyboard.onLanguageClick(p1.item)

            }
            else -> {
                AppPreferences.currentKeyboardId = p1.item.keyboardId
                keyboard.onLanguageClick(p1.item)
            }
        }

    }
}
