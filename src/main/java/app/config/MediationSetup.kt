/*
 * Supplies ad unit configuration to the mediation builder. Calling an instance fills the same
 * eight formats in both the admob and applovin sections, and it reads every unit id from string
 * resources through the held Context. In the admob section each format gets a primary unit linked
 * to a backup through next, while each applovin format gets a single unit. Because the class is
 * itself a function of the builder, it can be passed wherever a (HakiAdManager.MediationBuilder)
 * -> Unit is expected.
 */
package app.config

import android.content.Context
import applovin.AppLovinAppOpenUnit
import applovin.AppLovinBannerUnit
import applovin.AppLovinCollapsibleUnit
import applovin.AppLovinInterstitialUnit
import applovin.AppLovinNativeUnit
import applovin.AppLovinRectangleUnit
import applovin.AppLovinRewardedAltUnit
import applovin.AppLovinRewardedUnit
import chains.AppOpenChain
import chains.BannerChain
import chains.BannerRectangleChain
import chains.CollapsibleChain
import chains.InterstitialChain
import chains.NativeChain
import chains.RewardedChain
import chains.RewardedInterstitialChain
import com.norletor.fonts.keyboard.stickers.theme.R
import dev.norletor.haki.controller.HakiAdManager
import units.AppOpenUnit
import units.BannerUnit
import units.CollapsibleUnit
import units.InterstitialUnit
import units.NativeUnit
import units.RectangleUnit
import units.RewardedInterstitialUnit
import units.RewardedUnit

/**
 * Mediation unit chains configuration
 */
class MediationSetup(private val context: Context) : (HakiAdManager.MediationBuilder) -> Unit {

    /**
     * Each call creates new unit and chain objects and assigns them over whatever the builder's
     * two sections held for these formats.
     */
    override fun invoke(builder: HakiAdManager.MediationBuilder) {
        // with makes the admob section the receiver, so the bare property names below assign into
        // it.
        with(builder.admob) {
            // The entry unit comes first, then a one-unit chain holding the backup id. This format
            // is not wrapped in an outer chain as most of the ones below are.
            interstitial = InterstitialChain(
                entry = InterstitialUnit(context.getString(R.string.ad_interstitial_general)),
                next = InterstitialChain(
                    InterstitialUnit(context.getString(R.string.ad_interstitial_general_backup)),
                ),
            )
            // The entry-plus-backup chain is passed whole as the sole argument of a further
            // BannerChain.
            banner = BannerChain(
                BannerChain(
                    entry = BannerUnit(context.getString(R.string.ad_banner_general), 0),
                    next = BannerChain(
                        BannerUnit(context.getString(R.string.ad_banner_general_backup), 0),
                    ),
                )
            )
            // Uses the same nesting as banner, with RectangleUnit ids read from the rectangle
            // resources.
            bannerRectangle = BannerRectangleChain(
                BannerRectangleChain(
                    entry = RectangleUnit(context.getString(R.string.ad_banner_rectangle_general), 0),
                    next = BannerRectangleChain(
                        RectangleUnit(context.getString(R.string.ad_banner_rectangle_general_backup), 0)
                    ),
                )
            )
            // CollapsibleUnit takes only an id here, whereas the applovin collapsible unit below
            // also takes a second argument.
            bannerCollapsible = CollapsibleChain(
                CollapsibleChain(
                    entry = CollapsibleUnit(context.getString(R.string.ad_banner_collapsible_general)),
                    next = CollapsibleChain(
                        CollapsibleUnit(context.getString(R.string.ad_banner_collapsible_general_backup))
                    ),
                )
            )
            // Unlike the other formats, next receives the backup AppOpenUnit directly rather than
            // a chain that wraps it.
            appOpen = AppOpenChain(
                AppOpenChain(
                    entry = AppOpenUnit(context.getString(R.string.ad_app_open_general)),
                    next = AppOpenUnit(context.getString(R.string.ad_app_open_general_backup)),
                )
            )
            // Has the same outer-wrapped entry-plus-backup shape as banner.
            rewarded = RewardedChain(
                RewardedChain(
                    entry = RewardedUnit(context.getString(R.string.ad_rewarded_general)),
                    next = RewardedChain(
                        RewardedUnit(context.getString(R.string.ad_rewarded_general_backup)),
                    ),
                )
            )
            // Native follows the same pattern, with the primary and backup ids read from separate
            // resources.
            nativeAd = NativeChain(
                NativeChain(
                    entry = NativeUnit(context.getString(R.string.ad_native_general)),
                    next = NativeChain(
                        NativeUnit(context.getString(R.string.ad_native_general_backup)),
                    ),
                )
            )
            // Reads ad_rewarded_interstitial and its _backup counterpart, which lack the _general
            // suffix the other resource names carry.
            rewardedInterstitial = RewardedInterstitialChain(
                RewardedInterstitialChain(
                    entry = RewardedInterstitialUnit(context.getString(R.string.ad_rewarded_interstitial)),
                    next = RewardedInterstitialChain(
                        RewardedInterstitialUnit(context.getString(R.string.ad_rewarded_interstitial_backup)),
                    ),
                )
            )
        }
        
        // Setup AppLovin ad units
        with(builder.applovin) {
            // Each applovin format gets one unit and no next, so this section has no backup unit.
            banner = BannerChain(AppLovinBannerUnit(context.getString(R.string.applovin_banner_general), 0))
            bannerRectangle = BannerRectangleChain(AppLovinRectangleUnit(context.getString(R.string.applovin_banner_general), 0))
            bannerCollapsible = CollapsibleChain(AppLovinCollapsibleUnit(context.getString(R.string.applovin_banner_collapsible_general), 0))
            interstitial = InterstitialChain(AppLovinInterstitialUnit(context.getString(R.string.applovin_interstitial_general)))
            nativeAd = NativeChain(AppLovinNativeUnit(context.getString(R.string.applovin_native_general)))
            rewarded = RewardedChain(AppLovinRewardedUnit(context.getString(R.string.applovin_rewarded_general)))
            rewardedInterstitial = RewardedInterstitialChain(AppLovinRewardedAltUnit(context.getString(R.string.applovin_rewarded_general))) 
            appOpen = AppOpenChain(AppLovinAppOpenUnit(context.getString(R.string.applovin_app_open_general)))
        }
    }
}
