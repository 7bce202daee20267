// Stand-in (stubs/): the Meta Audience Network ad network is not rebuilt; these units only record the unit id
// and format the Haki code built them with (see adcore.Ad).
package meta

import adcore.Ad
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

class MetaBanner(id: String) : Ad(id, Network.META, AdType.BANNER)

class MetaBannerCollapsible(id: String) : Ad(id, Network.META, AdType.BANNER_COLLAPSIBLE)

class MetaBannerRectangle(id: String) : Ad(id, Network.META, AdType.BANNER_RECTANGLE)

/** [layoutId] is the native template layout the ad is shown in. */
class MetaNative(id: String) : Ad(id, Network.META, AdType.NATIVE) {
    var layoutId: Int = 0
}

/** [variant] is the number the Haki code passes along with the unit id. */
class MetaInterstitial(id: String, val variant: Int) : Ad(id, Network.META, AdType.INTERSTITIAL)

/** Built without a unit id; [variant] is the number the Haki code passes. */
class MetaAppOpen(val variant: Int) : Ad("", Network.META, AdType.APP_OPEN)

class MetaRewarded(id: String) : Ad(id, Network.META, AdType.REWARDED)

class MetaRewardedInterstitial(id: String) : Ad(id, Network.META, AdType.REWARDED_INTERSTITIAL)
