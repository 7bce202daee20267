/*
 * Describes one ad placement's remote settings and turns them into a Placement, wrapping enable
 * and adType in RemoteData.
 */
package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.base.UnitId
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.controller.placement.RemoteData

@Keep
data class PlacementConfig(

    val id: String,

    val adType: AdType,

    var enable: Boolean? = null,

    var network: Network? = null,

    var adUnits: Set<UnitId>? = null,

    var inline: InlineConfigDTO? = null,

    var fullscreen: FullscreenConfigDTO? = null
) {
    /**
     * Treats an empty set the same as null, so callers get null in both cases.
     */
    fun adUnits(): Set<UnitId>? = adUnits?.takeIf { it.isNotEmpty() }

    fun toPlacement() = Placement(
        id = id,
        enable = RemoteData(true, enable),
    ).apply {
        // adType is assigned after construction, paired with AdType.UNDEFINED, just as enable is
        // paired with true.
        adType = RemoteData(AdType.UNDEFINED, this@PlacementConfig.adType)
    }
}
