package startup

import app.config.ModuleInit
import app.talralix.HakiPreferences

/**
 * Start-up modules applied before the application is created, by ordinal of
 * app.config.ModuleInit (0 = CONFIG, the ad-preloading settings, applied to the Haki settings).
 */
object AppStartup {
    @JvmStatic
    fun configure(module: Int) {
        ModuleInit.entries[module](HakiPreferences.preferences)
    }
}
