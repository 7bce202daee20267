package startup

/**
 * Start-up modules requested before the application is created, by ordinal of
 * app.config.ModuleInit (0 = CONFIG, the ad-preloading settings).
 *
 * ModuleInit is still kept out of the build (it waits on the ad SDK's config classes and the
 * permission managers, see build/excluded-sources.txt), so the request is only recorded until it
 * joins; then configure applies `ModuleInit.entries[module](HakiPreferences.preferences)`.
 */
object AppStartup {
    @JvmStatic
    var requestedModule: Int? = null
        private set

    @JvmStatic
    fun configure(module: Int) {
        requestedModule = module
    }
}
