package core

import com.google.gson.Gson
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.controller.HakiAdManager

/** What the Haki placements read: the mediation network, the Gson they log with and the ad manager. */
object JsonHolder {
    /** The mediation network of the remote ad config (AdMob until one is read). */
    val network: Network
        get() = app.core.JsonHolder.mediation

    val gson: Gson = Gson()

    fun manager(): HakiAdManager = HakiAdManager
}
