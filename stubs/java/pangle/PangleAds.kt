// Stand-in (stubs/): the Pangle ad network is not rebuilt; these units only record the unit id
// and format the Haki code built them with (see adcore.Ad).
package pangle

import adcore.Ad
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

class PangleBanner(id: String) : Ad(id, Network.PANGLE, AdType.BANNER)

class PangleBannerCollapsible(id: String) : Ad(id, Network.PANGLE, AdType.BANNER_COLLAPSIBLE)

class PangleBannerRectangle(id: String) : Ad(id, Network.PANGLE, AdType.BANNER_RECTANGLE)

/** [layoutId] is the native template layout the ad is shown in. */
class PangleNative(id: String) : Ad(id, Network.PANGLE, AdType.NATIVE) {
    var layoutId: Int = 0
}

/** [variant] is the number the Haki code passes along with the unit id. */
class PangleInterstitial(id: String, val variant: Int) : Ad(id, Network.PANGLE, AdType.INTERSTITIAL)

/** [variant] is the number the Haki code passes along with the unit id. */
class PangleAppOpen(id: String, val variant: Int) : Ad(id, Network.PANGLE, AdType.APP_OPEN)

class PangleRewarded(id: String) : Ad(id, Network.PANGLE, AdType.REWARDED)

class PangleRewardedInterstitial(id: String) : Ad(id, Network.PANGLE, AdType.REWARDED_INTERSTITIAL)
