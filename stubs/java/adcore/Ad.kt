// Stand-in (stubs/): the ad networks (AdMob/GAM, AppLovin, Meta, Pangle) are not rebuilt. This is
// the common base of the per-network ad units that the Haki code builds from a unit id
// (dev.norletor.haki.ads.base.UnitId.toAd()); each unit only records what it was built with.
package adcore

import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

/** One network ad unit: its [unitId], the [network] that serves it and its [adType]. */
abstract class Ad(
    val unitId: String,
    val network: Network?,
    val adType: AdType,
) {
    override fun toString(): String = "${javaClass.simpleName}(unitId=$unitId, network=$network, adType=$adType)"
}
