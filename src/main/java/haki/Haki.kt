package haki

import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.placement.Placement
import tracking.EventTracker

/** Entry point of the app's own SDK as the screens use it: its event tracker and ad placements. */
object Haki {
    val tracker: EventTracker
        get() = EventTracker

    /** The ad placement named [id] (as [HakiAdManager.placement]); [enable] is its default switch. */
    fun placement(id: String, enable: Boolean): Placement = HakiAdManager.placement(id, enable)
}
