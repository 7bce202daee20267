package adconfig

import app.core.JsonHolder
import dev.norletor.haki.ads.base.Network

/** The ad settings the Haki code reads outside a placement. */
object AdsConfig {
    /** The network a unit belongs to when none is named: the mediation network of the ad config. */
    val defaultNetwork: Network
        get() = JsonHolder.mediation
}
