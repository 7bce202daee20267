/*
 * Continuation run after an interstitial on the language screen. Modes 0 and 1 navigate up and
 * fall back to NavigationErrors.handle if navigation throws. Any other mode commits the selected
 * language: it stores the locale, switches the app locales, picks a matching keyboard layout, adds
 * it to the saved list and makes it current. It then collects the fragment's language state while
 * the view is resumed.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.image.AppPreferences
import app.image.LanguageItem
import app.image.LanguageItems
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.language.LanguageFragment
import kotlinx.coroutines.launch

class LanguageSelectionHandler(private val fragment: LanguageFragment, private val i: Int) :
    (Any) -> Unit {
    override fun invoke(selection: Any) {
        when (i) {
            0 -> {
                // findNavController throws when no NavController is attached, and the catch sends
                // that case to NavigationErrors instead of crashing.
                try {
                    fragment.findNavController()
                        .navigateUp()
                }
                catch (e: Exception){
                    NavigationErrors.handle(fragment)
                }
            }
            1 -> {
                try {
                    fragment.findNavController().navigateUp()
                }
                catch (e: Exception){
                    NavigationErrors.handle(fragment)
                }
            }
            else -> {
                // Each adapter item is cast to Language, and the cast throws for any other type.
                // Every selected item runs the full commit, so with several selected the last
                // one's locale and keyboard id remain.
                fragment.adapter.items.forEachIndexed { _, item ->
                    val language = item as Language
                    if (language.isSelected) {
                        // setApplicationLocales can recreate activities, so it is skipped when the
                        // saved locale already matches.
                        if (AppPreferences.language != language.locale) {
                            AppPreferences.language = language.locale
                            val locales =
                                LocaleListCompat.forLanguageTags(language.locale)
                            AppCompatDelegate.setApplicationLocales(locales)
                        }
                        // Keyboard layout for the chosen locale, QWERTY for any other
                        val currentLanguage = when (language.locale) {
                            "ar" -> R.xml.keys_letter_arabic
                            "fr" -> R.xml.keys_letters_french
                            "hi" -> R.xml.keys_letters_hindi
                            "bn" -> R.xml.keys_letters_bengali
                            "ru" -> R.xml.keys_letters_russian
                            "de" -> R.xml.keys_letters_german
                            "th" -> R.xml.keys_letters_thai
                            "es" -> R.xml.keys_letters_spanish_qwerty
                            else -> R.xml.keys_letters_qwerty
                        }
                        // This finds the LanguageItem whose keyboardId matches the chosen layout,
                        // or falls back to an English item with QWERTY. For example, locale "ja"
                        // maps to keys_letters_qwerty, and if no item has that id the English
                        // fallback is used.
                        val layout =
                            LanguageItems.items.find { it.keyboardId == currentLanguage } ?: LanguageItem(
                                MainApplication.defaults.getString(R.string.translation_english),
                                R.xml.keys_letters_qwerty
                            )
                        // The chosen layout is appended to addedLanguage2, and the list is written
                        // to addedLanguage after distinct, which uses LanguageItem's equals to
                        // drop repeats.
                        val savedLanguagesList = AppPreferences.addedLanguage2 + layout
                        AppPreferences.addedLanguage =
                            savedLanguagesList.distinct()
                        AppPreferences.currentKeyboardId = layout.keyboardId
                        // repeatOnLifecycle restarts collectLanguageState each time the view
                        // reaches RESUMED and cancels it when the view drops below that state.
                        fragment.lifecycleScope.launch {
                            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                fragment.collectLanguageState()
                            }
                        }
                    }

                }
            }
        }
    }
}
