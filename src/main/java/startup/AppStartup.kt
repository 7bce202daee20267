package startup

import app.config.ModuleInit
import app.talralix.HakiPreferences

/**
 * Applies one of the app's start-up modules ([ModuleInit], by ordinal) before the application is
 * created: 0 = CONFIG, the ad-preloading settings.
 */
object AppStartup {
    @JvmStatic
    fun configure(module: Int) {
        ModuleInit.entries[module](HakiPreferences.preferences)
    }
}
