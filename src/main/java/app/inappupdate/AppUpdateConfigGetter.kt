package app.inappupdate

import config.HakiConfig
import dev.norletor.haki.controller.dto.AppUpdateConfig

class AppUpdateConfigGetter : () -> AppUpdateConfig {
    override fun invoke(): AppUpdateConfig {
        return HakiConfig.appUpdateConfig.get() as AppUpdateConfig
    }

    companion object {
        /**
         * Shared instance; each call reads the current config value.
         */
        val instance = AppUpdateConfigGetter()
    }
}
