package app.talralix

import app.elrelia.PreferenceModel

/**
 * Values persist in the "haki_preferences" store; each default applies until a value is written.
 */
object HakiPreferences2 : PreferenceModel("haki_preferences") {
    var installReferrerStarted by booleanPref(default = false)
    var installReferrerUrl by stringPref(default = "")

    var lastShowUpdate by longPref(default = 0L)

    var userIsOrganic by booleanPref(default = false)
    var userIsPaid by booleanPref(default = false)
    var userLTV by floatPref(default = 0f)

    var policyDetectedCounter by intPref(default = 0)
}
