// Stand-in (stubs/): the AdMob ad network is not rebuilt; these units only record the unit id
// and format the Haki code built them with (see adcore.Ad).
package admob

import adcore.Ad
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

class AdmobBanner(id: String) : Ad(id, Network.ADMOB, AdType.BANNER)

class AdmobBannerCollapsible(id: String) : Ad(id, Network.ADMOB, AdType.BANNER_COLLAPSIBLE)

class AdmobBannerRectangle(id: String) : Ad(id, Network.ADMOB, AdType.BANNER_RECTANGLE)

class AdmobNative(id: String) : Ad(id, Network.ADMOB, AdType.NATIVE)

class AdmobInterstitial(id: String) : Ad(id, Network.ADMOB, AdType.INTERSTITIAL)

class AdmobAppOpen(id: String) : Ad(id, Network.ADMOB, AdType.APP_OPEN)

class AdmobRewarded(id: String) : Ad(id, Network.ADMOB, AdType.REWARDED)

class AdmobRewardedInterstitial(id: String) : Ad(id, Network.ADMOB, AdType.REWARDED_INTERSTITIAL)
