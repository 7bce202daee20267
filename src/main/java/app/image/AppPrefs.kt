package app.image

/**
 * The rating prompt's flags, kept in the "com.norletor.phonekeyboard" preferences.
 */
object AppPrefs {
    /**
     * True once the user went to the store listing from the prompt; the prompt is then not shown.
     * The same stored value as AppPreferences.isRated.
     */
    var isRatedPref by BooleanPreference("isRated", false)

    /** True once the rating prompt was shown. */
    var isRateConsentShown by BooleanPreference("isRateConsentShown", false)
}
