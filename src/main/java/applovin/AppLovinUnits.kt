package applovin

import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import units.MediationUnit

class AppLovinAppOpenUnit(id: String) : MediationUnit(id, Network.APPLOVIN, AdType.APP_OPEN)

/** [variant] is the number the app passes with each banner-type unit. */
class AppLovinBannerUnit(id: String, val variant: Int) : MediationUnit(id, Network.APPLOVIN, AdType.BANNER)

/** [variant] is the number the app passes with each banner-type unit. */
class AppLovinCollapsibleUnit(id: String, val variant: Int) : MediationUnit(id, Network.APPLOVIN, AdType.BANNER_COLLAPSIBLE)

class AppLovinInterstitialUnit(id: String) : MediationUnit(id, Network.APPLOVIN, AdType.INTERSTITIAL)

class AppLovinNativeUnit(id: String) : MediationUnit(id, Network.APPLOVIN, AdType.NATIVE)

/** [variant] is the number the app passes with each banner-type unit. */
class AppLovinRectangleUnit(id: String, val variant: Int) : MediationUnit(id, Network.APPLOVIN, AdType.BANNER_RECTANGLE)

/** The rewarded interstitial slot, which AppLovin serves with its rewarded format. */
class AppLovinRewardedAltUnit(id: String) : MediationUnit(id, Network.APPLOVIN, AdType.REWARDED)

class AppLovinRewardedUnit(id: String) : MediationUnit(id, Network.APPLOVIN, AdType.REWARDED)
