package app.image

/**
 * A keyboard layout the user added: its shown name and the id of its R.xml keys layout. Stored in
 * AppPreferences.addedLanguage as Gson JSON.
 */
data class LanguageItem(val name: String, val keyboardId: Int)
