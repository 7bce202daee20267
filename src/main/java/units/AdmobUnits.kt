package units

import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

class AppOpenUnit(id: String) : MediationUnit(id, Network.ADMOB, AdType.APP_OPEN)

/** [variant] is the number the app passes with each banner-type unit. */
class BannerUnit(id: String, val variant: Int) : MediationUnit(id, Network.ADMOB, AdType.BANNER)

class CollapsibleUnit(id: String) : MediationUnit(id, Network.ADMOB, AdType.BANNER_COLLAPSIBLE)

class InterstitialUnit(id: String) : MediationUnit(id, Network.ADMOB, AdType.INTERSTITIAL)

class NativeUnit(id: String) : MediationUnit(id, Network.ADMOB, AdType.NATIVE)

/** [variant] is the number the app passes with each banner-type unit. */
class RectangleUnit(id: String, val variant: Int) : MediationUnit(id, Network.ADMOB, AdType.BANNER_RECTANGLE)

class RewardedInterstitialUnit(id: String) : MediationUnit(id, Network.ADMOB, AdType.REWARDED_INTERSTITIAL)

class RewardedUnit(id: String) : MediationUnit(id, Network.ADMOB, AdType.REWARDED)
