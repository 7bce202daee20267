package app.talralix

import app.elrelia.PreferenceModel

object HakiEnvironment : PreferenceModel("HakiEnvironment") {
    /**
     * Stored under the explicit key "isHakiTestDevice", false until written.
     */
    var isHakiTestDevice by booleanPref("isHakiTestDevice", false)
}
