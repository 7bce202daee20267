// Stand-in (stubs/): the AppLovin MAX ad network is not rebuilt; these units only record the unit id
// and format the Haki code built them with (see adcore.Ad).
package applovin

import adcore.Ad
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

class AppLovinBanner(id: String) : Ad(id, Network.APPLOVIN, AdType.BANNER)

class AppLovinBannerCollapsible(id: String) : Ad(id, Network.APPLOVIN, AdType.BANNER_COLLAPSIBLE)

class AppLovinBannerRectangle(id: String) : Ad(id, Network.APPLOVIN, AdType.BANNER_RECTANGLE)

class AppLovinNative(id: String) : Ad(id, Network.APPLOVIN, AdType.NATIVE)

class AppLovinInterstitial(id: String) : Ad(id, Network.APPLOVIN, AdType.INTERSTITIAL)

class AppLovinAppOpen(id: String) : Ad(id, Network.APPLOVIN, AdType.APP_OPEN)

class AppLovinRewarded(id: String) : Ad(id, Network.APPLOVIN, AdType.REWARDED)
