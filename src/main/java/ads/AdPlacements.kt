package ads

import dev.norletor.haki.controller.HakiAdManager

/** Where the app's screens reach its ad manager. */
object AdPlacements {
    @JvmStatic
    fun adManager(): HakiAdManager = HakiAdManager
}
