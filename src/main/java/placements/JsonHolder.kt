package placements

import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.placement.Placement

/** The ad placements, by event key. */
object JsonHolder {
    /** The placement of [key] (enabled or not), to track and show an ad for that event. */
    @JvmStatic
    fun createEventWithTracking(key: String, enable: Boolean): Placement = HakiAdManager.placement(key, enable)
}
