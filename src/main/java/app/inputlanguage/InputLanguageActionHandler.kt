package app.inputlanguage

import app.image.AppPreferences
import app.language.LanguageOption
import com.norletor.phonekeyboard.presentation.inputlanguage.InputLanguageFragment

/**
 * actionType codes: 0 removes a language and moves the current keyboard off it, 1 makes it
 * current, 2 removes it only, and any other value adds it and makes it current.
 */
class InputLanguageActionHandler(private val fragment: InputLanguageFragment, private val actionType: Int) : Function1<LanguageOption, Unit> {
    override fun invoke(option: LanguageOption) {
        when (actionType) {
            0 -> {
                if (option.selected) {
                    // The removed language was the current one: switch to another added language
                    val firstId = AppPreferences.instance.getAddedLanguage2().first { it.id != option.item.id }.id
                    AppPreferences.setCurrentKeyboardId(firstId)
                }
                val preferences = AppPreferences.instance
                preferences.setAddedLanguage(preferences.getAddedLanguage2().filter { it.id != option.item.id }.toMutableList())
                fragment.refreshLanguages()
            }
            1 -> {
                AppPreferences.setCurrentKeyboardId(option.item.id)
                fragment.refreshLanguages()
            }
            2 -> {
                val preferences = AppPreferences.instance
                // The current keyboard id is not changed here, unlike case 0.
                preferences.setAddedLanguage(preferences.getAddedLanguage2().filter { it.id != option.item.id }.toMutableList())
                fragment.refreshLanguages()
            }
            else -> {
                val preferences = AppPreferences.instance
                val currentLanguages = preferences.getAddedLanguage2()
                val selectedLanguage = option.item
                // toSet drops duplicates by equality and keeps the first one found. Re-adding a
                // language that is already present leaves the list as it was.
                preferences.setAddedLanguage((currentLanguages + selectedLanguage).toSet().toMutableList())
                AppPreferences.setCurrentKeyboardId(selectedLanguage.id)
                fragment.refreshLanguages()
            }
        }
    }
}
