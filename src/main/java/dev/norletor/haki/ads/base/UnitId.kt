/*
 * Describes one ad placement as a unit id string plus its format and network, and turns it into a
 * concrete Ad object. toAd dispatches first on network, then on format, and passes the id into the
 * matching network class. The UNDEFINED format always falls through to a DummyAd. A shared
 * UNDEFINED sentinel in the companion marks an unset placement, and isDefault tests against it.
 */
package dev.norletor.haki.ads.base

import adconfig.AdsConfig

import adcore.Ad

import admob.AdmobAppOpen
import admob.AdmobBanner
import admob.AdmobBannerCollapsible
import admob.AdmobBannerRectangle
import admob.AdmobInterstitial
import admob.AdmobNative
import admob.AdmobRewarded
import admob.AdmobRewardedInterstitial

import androidx.annotation.Keep

import applovin.AppLovinAppOpen
import applovin.AppLovinBanner
import applovin.AppLovinBannerCollapsible
import applovin.AppLovinBannerRectangle
import applovin.AppLovinInterstitial
import applovin.AppLovinNative
import applovin.AppLovinRewarded

import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.ads.inline.NativeTemplate

import gam.GamAppOpen
import gam.GamBanner
import gam.GamBannerCollapsible
import gam.GamBannerRectangle
import gam.GamInterstitial
import gam.GamNative
import gam.GamRewarded
import gam.GamRewardedInterstitial

import meta.MetaAppOpen
import meta.MetaBanner
import meta.MetaBannerCollapsible
import meta.MetaBannerRectangle
import meta.MetaInterstitial
import meta.MetaNative
import meta.MetaRewarded
import meta.MetaRewardedInterstitial

import pangle.PangleAppOpen
import pangle.PangleBanner
import pangle.PangleBannerCollapsible
import pangle.PangleBannerRectangle
import pangle.PangleInterstitial
import pangle.PangleNative
import pangle.PangleRewarded
import pangle.PangleRewardedInterstitial

@Keep
data class UnitId(
    val id: String,
    val adType: AdType,
    val network: Network
) {

    /**
     * Relies on data-class equality, so it is true only when id, adType and network all match the
     * sentinel; a unit with AdType.UNDEFINED but a different id or network returns false.
     */
    fun isDefault(): Boolean {
        return this == UNDEFINED
    }

    /**
     * Both when expressions are exhaustive over their enums with no else branch, so adding an
     * entry to Network or AdType stops compilation until each branch here handles it.
     */
    fun toAd(): Ad = when (network) {
        Network.ADMOB -> when (adType) {
            AdType.BANNER -> AdmobBanner(id)
            AdType.BANNER_COLLAPSIBLE -> AdmobBannerCollapsible(id)
            AdType.BANNER_RECTANGLE -> AdmobBannerRectangle(id)
            AdType.NATIVE -> AdmobNative(id)
            AdType.INTERSTITIAL -> AdmobInterstitial(id)
            AdType.APP_OPEN -> AdmobAppOpen(id)
            AdType.REWARDED -> AdmobRewarded(id)
            AdType.REWARDED_INTERSTITIAL -> AdmobRewardedInterstitial(id)
            // The UNDEFINED format gives the DummyAd from AdType instead of a network ad, the same
            // on every network below.
            AdType.UNDEFINED -> adType.dummyAd()
        }

        Network.GAM -> when (adType) {
            AdType.BANNER -> GamBanner(id)
            // Only GAM passes a position to its collapsible banner, fixed to BOTTOM; the other
            // networks' collapsible banners take just the id.
            AdType.BANNER_COLLAPSIBLE -> GamBannerCollapsible(id, BannerCollapsible.Position.BOTTOM)
            AdType.BANNER_RECTANGLE -> GamBannerRectangle(id)
            AdType.NATIVE -> GamNative(id)
            AdType.INTERSTITIAL -> GamInterstitial(id)
            AdType.APP_OPEN -> GamAppOpen(id)
            AdType.REWARDED -> GamRewarded(id)
            AdType.REWARDED_INTERSTITIAL -> GamRewardedInterstitial(id)
            AdType.UNDEFINED -> adType.dummyAd()
        }

        Network.APPLOVIN -> when (adType) {
            AdType.BANNER -> AppLovinBanner(id)
            AdType.BANNER_COLLAPSIBLE -> AppLovinBannerCollapsible(id)
            AdType.BANNER_RECTANGLE -> AppLovinBannerRectangle(id)
            AdType.NATIVE -> AppLovinNative(id)
            AdType.INTERSTITIAL -> AppLovinInterstitial(id)
            AdType.APP_OPEN -> AppLovinAppOpen(id)
            AdType.REWARDED -> AppLovinRewarded(id)
            // Rewarded interstitial is served by the rewarded format here.
            AdType.REWARDED_INTERSTITIAL -> AppLovinRewarded(id)
            AdType.UNDEFINED -> adType.dummyAd()
        }

        Network.PANGLE -> when (adType) {
            AdType.BANNER -> PangleBanner(id)
            AdType.BANNER_COLLAPSIBLE -> PangleBannerCollapsible(id)
            AdType.BANNER_RECTANGLE -> PangleBannerRectangle(id)
            // The native ad is given the SM1 template layout inside also, so the object returned
            // from toAd already carries it; Meta native below does the same.
            AdType.NATIVE -> PangleNative(id).also { it.layoutId = NativeTemplate.SM1.layoutId }
            AdType.INTERSTITIAL -> PangleInterstitial(id, 3)
            AdType.APP_OPEN -> PangleAppOpen(id, 3)
            AdType.REWARDED -> PangleRewarded(id)
            AdType.REWARDED_INTERSTITIAL -> PangleRewardedInterstitial(id)
            AdType.UNDEFINED -> adType.dummyAd()
        }

        Network.META -> when (adType) {
            AdType.BANNER -> MetaBanner(id)
            AdType.BANNER_COLLAPSIBLE -> MetaBannerCollapsible(id)
            AdType.BANNER_RECTANGLE -> MetaBannerRectangle(id)
            AdType.NATIVE -> MetaNative(id).also { it.layoutId = NativeTemplate.SM1.layoutId }
            AdType.INTERSTITIAL -> MetaInterstitial(id, 2)
            // The Meta app open ad is built without the unit id.
            AdType.APP_OPEN -> MetaAppOpen(0)
            AdType.REWARDED -> MetaRewarded(id)
            AdType.REWARDED_INTERSTITIAL -> MetaRewardedInterstitial(id)
            AdType.UNDEFINED -> adType.dummyAd()
        }
    }

    companion object {
        /**
         * JvmField exposes the sentinel to Java as a static field. Its network is
         * AdsConfig.defaultNetwork as read once when the companion is initialized, so isDefault
         * compares against that captured value.
         */
        @JvmField
        val UNDEFINED = UnitId(
            id = "UNDEFINED",
            adType = AdType.UNDEFINED,
            network = AdsConfig.defaultNetwork
        )
    }

}
