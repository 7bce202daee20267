package app.talralix

import app.elrelia.PreferenceModel
import kotlin.reflect.KProperty

object HakiEnvironment : PreferenceModel("HakiEnvironment") {
    /** The delegate of [isHakiTestDevice], for Java callers. */
    @JvmField
    val isHakiTestDevicePref = booleanPref("isHakiTestDevice", false)

    /**
     * Stored under the explicit key "isHakiTestDevice", false until written.
     */
    var isHakiTestDevice by isHakiTestDevicePref

    /** For Java callers: this store, and its settings in declaration order. */
    @JvmField
    val instance: HakiEnvironment = this

    @JvmField
    val delegates: Array<KProperty<*>> = arrayOf(::isHakiTestDevice)
}
