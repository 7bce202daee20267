package app.talralix

import app.elrelia.PreferenceModel
import kotlin.reflect.KProperty

/**
 * Values persist in the "haki_preferences" store; each default applies until a value is written.
 */
object HakiPreferences2 : PreferenceModel("haki_preferences") {
    var installReferrerStarted by booleanPref(default = false)
    var installReferrerUrl by stringPref(default = "")

    var lastShowUpdate by longPref(default = 0L)

    var userIsOrganic by booleanPref(default = false)
    var userIsPaid by booleanPref(default = false)
    @JvmField
    val userLtv = floatPref(default = 0f)
    var userLTV by userLtv

    var policyDetectedCounter by intPref(default = 0)

    /** For Java callers: this store, and its settings in declaration order. */
    @JvmField
    val instance: HakiPreferences2 = this

    @JvmField
    val delegates: Array<KProperty<*>> = arrayOf(
        ::installReferrerStarted, ::installReferrerUrl, ::lastShowUpdate, ::userIsOrganic, ::userIsPaid, ::userLTV,
        ::policyDetectedCounter,
    )

    /** The same settings, under the name the ad code reads. */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = delegates
}
