// Stand-in (stubs/): the Google Ad Manager (GAM) ad network is not rebuilt; these units only record the unit id
// and format the Haki code built them with (see adcore.Ad).
package gam

import adcore.Ad
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.inline.BannerCollapsible

class GamBanner(id: String) : Ad(id, Network.GAM, AdType.BANNER)

/** A collapsible banner that opens from [position]. */
class GamBannerCollapsible(id: String, val position: BannerCollapsible.Position) : Ad(id, Network.GAM, AdType.BANNER_COLLAPSIBLE)

class GamBannerRectangle(id: String) : Ad(id, Network.GAM, AdType.BANNER_RECTANGLE)

class GamNative(id: String) : Ad(id, Network.GAM, AdType.NATIVE)

class GamInterstitial(id: String) : Ad(id, Network.GAM, AdType.INTERSTITIAL)

class GamAppOpen(id: String) : Ad(id, Network.GAM, AdType.APP_OPEN)

class GamRewarded(id: String) : Ad(id, Network.GAM, AdType.REWARDED)

class GamRewardedInterstitial(id: String) : Ad(id, Network.GAM, AdType.REWARDED_INTERSTITIAL)
