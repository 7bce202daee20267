package ads

import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.placement.Placement

/** Where the app's screens reach its ad manager. */
object AdPlacements {
    @JvmStatic
    fun adManager(): HakiAdManager = HakiAdManager

    /** The ad placement named [id] (as [HakiAdManager.placement]); [enable] is its default switch. */
    @JvmStatic
    fun placement(id: String, enable: Boolean): Placement = HakiAdManager.placement(id, enable)
}
