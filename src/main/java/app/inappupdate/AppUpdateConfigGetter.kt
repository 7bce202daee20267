/*
 * Supplies the current update config by casting the value held in preferences; instance is one
 * shared getter.
 */
package app.inappupdate

import app.talralix.HakiPreferences as HakiConfig
import dev.norletor.haki.controller.dto.AppUpdateConfig

class AppUpdateConfigGetter : () -> AppUpdateConfig {
    override fun invoke(): AppUpdateConfig {
        return HakiConfig.appUpdateConfig.value as AppUpdateConfig
    }

    companion object {
        val instance = AppUpdateConfigGetter()
    }
}
