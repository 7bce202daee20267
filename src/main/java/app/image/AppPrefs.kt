package app.image

/**
 * The rating prompt's flags, kept in the "com.norletor.phonekeyboard" preferences.
 */
object AppPrefs {
    /** True once the user went to the store listing from the prompt; the prompt is then not shown. */
    var isRatedPref by BooleanPreference("isRatedPref", false)

    /** True once the rating prompt was shown. */
    var isRateConsentShown by BooleanPreference("isRateConsentShown", false)
}
