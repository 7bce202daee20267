/*
 * Applies the language-list action chosen by actionType to the stored preferences, then asks the
 * fragment to redraw its lists. Each branch writes addedLanguage from a filtered or extended copy
 * of addedLanguage2 or moves currentKeyboardId, and refreshLanguages runs last in every branch so
 * the screen shows the saved state.
 */
package app.inputlanguage

import app.image.AppPreferences
import app.language.LanguageOption
import com.norletor.phonekeyboard.presentation.inputlanguage.InputLanguageFragment

class InputLanguageActionHandler(private val fragment: InputLanguageFragment, private val actionType: Int) : Function1<LanguageOption, Unit> {
    override fun invoke(option: LanguageOption) {
        when (actionType) {
            0 -> {
                if (option.selected) {
                    // The removed language was the current one: switch to another added language
                    val firstId = AppPreferences.addedLanguage2.first { it.keyboardId != option.item.keyboardId }.keyboardId
                    AppPreferences.currentKeyboardId = firstId
                }
                val preferences = AppPreferences
                preferences.addedLanguage = preferences.addedLanguage2.filter { it.keyboardId != option.item.keyboardId }.toMutableList()
                fragment.refreshLanguages()
            }
            1 -> {
                AppPreferences.currentKeyboardId = option.item.keyboardId
                fragment.refreshLanguages()
            }
            2 -> {
                val preferences = AppPreferences
                preferences.addedLanguage = preferences.addedLanguage2.filter { it.keyboardId != option.item.keyboardId }.toMutableList()
                fragment.refreshLanguages()
            }
            else -> {
                val preferences = AppPreferences
                val currentLanguages = preferences.addedLanguage2
                val selectedLanguage = option.item
                // Appending and then calling toSet drops a duplicate while keeping order: [A, B]
                // plus B stays [A, B], and [A, B] plus C gives [A, B, C].
                preferences.addedLanguage = (currentLanguages + selectedLanguage).toSet().toMutableList()
                AppPreferences.currentKeyboardId = selectedLanguage.keyboardId
                fragment.refreshLanguages()
            }
        }
    }
}
