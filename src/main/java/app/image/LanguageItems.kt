package app.image

import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication

/**
 * The keyboard layouts the app offers, each with the name the keyboard and the language screens
 * show for it.
 */
object LanguageItems {
    val items: List<LanguageItem>
        get() = listOf(
            LanguageItem(MainApplication.appContext().getString(R.string.translation_english), R.xml.keys_letters_qwerty),
            LanguageItem("QWERTZ", R.xml.keys_letters_english_qwertz),
            LanguageItem("Arabic", R.xml.keys_letter_arabic),
            LanguageItem("Bengali", R.xml.keys_letters_bengali),
            LanguageItem("French", R.xml.keys_letters_french),
            LanguageItem("German", R.xml.keys_letters_german),
            LanguageItem("Hindi", R.xml.keys_letters_hindi),
            LanguageItem("Russian", R.xml.keys_letters_russian),
            LanguageItem("Spanish", R.xml.keys_letters_spanish_qwerty),
            LanguageItem("Thai", R.xml.keys_letters_thai),
        )

    /** The name of the layout [keyboardId] (an R.xml keys layout); English for an unknown id. */
    @JvmStatic
    fun nameOf(keyboardId: Int): String {
        val all = items
        return (all.find { it.keyboardId == keyboardId } ?: all.first()).name
    }
}
