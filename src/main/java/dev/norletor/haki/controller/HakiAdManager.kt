package dev.norletor.haki.controller

import android.app.Activity
import android.app.Application
import android.app.Dialog
import androidx.lifecycle.ProcessLifecycleOwner
import adcore.PlaceholderFullscreenAd
import adcore.PlaceholderInlineAd
import ads.InlineAd
import ads.inline.InlineCustomizer
import ads.inline.InlineRefresher
import ads.result.AdResult
import app.config.ModuleInit
import app.lambda.MultiLambda
import app.lifecycle.AppLifecycleTracker
import app.lifecycle.LifecycleDispatcher
import app.lifecycle.LogTagDelegate
import app.talralix.ActivityTracker
import app.talralix.HakiPreferences
import app.talralix.StartupJob
import chains.AppOpenChain
import chains.BannerChain
import chains.BannerRectangleChain
import chains.CollapsibleChain
import chains.InterstitialChain
import chains.NativeChain
import chains.RewardedChain
import chains.RewardedInterstitialChain
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.controller.placement.RemoteData
import state.KeyboardIMEKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's ad manager. [sdkInitializer] starts the ad networks once; callers continue in the
 * callback it gives back on the main thread.
 */
object HakiAdManager {
    val sdkInitializer = KeyboardIMEKey()

    /**
     * Starts the ad manager with the [application]: the lifecycle modules (ModuleInit.PLUGIN, then
     * the manager's own activity tracker and in-app update check, once per process) get the app's
     * callbacks, then [setup] configures the mediation and the app-open ad. On a Haki test device
     * (its advertising id in the remote list) the debug tools are switched on.
     */
    fun init(application: Application, setup: (HakiAdManager) -> Any?) {
        val modules = plugin.JsonHolder
        if (modules.getModules().isEmpty()) {
            ModuleInit.PLUGIN(modules)
            LifecycleDispatcher.addModule(modules, ActivityTracker)
            LifecycleDispatcher.addModule(modules, AppLifecycleTracker())
        }
        application.registerActivityLifecycleCallbacks(modules)
        ProcessLifecycleOwner.get().lifecycle.addObserver(modules)
        modules.onApplicationCreated(application)
        setup(this)
        val enableDebug = MultiLambda(9, this, application)
        CoroutineScope(Dispatchers.Main).launch { StartupJob(application, { enableDebug() }).run(this) }
    }

    private val log by LogTagDelegate("HakiAdManager")

    fun logger(): Timber.Tree = log

    private val placements = HashMap<String, Placement>()

    /**
     * The placement named [id], made once and kept; [enable] is whether it shows ads until the
     * remote config says otherwise.
     */
    fun placement(id: String, enable: Boolean): Placement = synchronized(placements) {
        placements.getOrPut(id) { Placement(id, RemoteData(enable)) }
    }

    /**
     * Shows the interstitial [ad] over [activity]: loads it, closes the loading [dialog] once it
     * is ready, shows it, and calls [onAdDismissed] after it is closed (at once if the activity
     * is gone).
     */
    fun show(ad: FullscreenAd, activity: Activity, dialog: Dialog? = null, onAdDismissed: (AdResult) -> Unit = {}) {
        ad.load(activity) {
            if (dialog != null && dialog.isShowing) dialog.dismiss()
            ad.show(activity, onAdDismissed)
        }
    }

    /**
     * The ad of [placement], after its remote settings are read: a full-screen ad for the
     * full-screen types, an inline ad otherwise, themed and refreshed as the factory switches say.
     */
    fun adFor(placement: Placement): Any {
        placement.fetch()
        if (placement.adType.v.isFullscreen) return PlaceholderFullscreenAd(placement)
        var ad: InlineAd = PlaceholderInlineAd(placement)
        if (HakiPreferences.factoryUsingInlineCustomizer.value == true) ad = InlineCustomizer(placement, ad)
        if (HakiPreferences.factoryUsingInlineRefresher.value == true) ad = InlineRefresher(placement, ad)
        return ad
    }

    /** The mediation chains of each network, per ad format, as the app's setup fills them in. */
    class MediationBuilder {
        val admob = Chains()
        val applovin = Chains()

        class Chains {
            var interstitial: InterstitialChain? = null
            var banner: BannerChain? = null
            var bannerRectangle: BannerRectangleChain? = null
            var bannerCollapsible: CollapsibleChain? = null
            var appOpen: AppOpenChain? = null
            var rewarded: RewardedChain? = null
            var nativeAd: NativeChain? = null
            var rewardedInterstitial: RewardedInterstitialChain? = null
        }

        /** Pangle and Meta chains; this app's setup fills none. */
        val pangle = Chains()
        val meta = Chains()

        /** The four network slots, in the order the mediation factory takes them. */
        val first get() = admob
        val second get() = applovin
        val third get() = pangle
        val fourth get() = meta
    }

    /** The mediation set-up, once the app has configured it. */
    var factory: mediation.MediationFactory? = null

    private val appOpen = HakiAppOpenManager()

    /** Shows the app-open ad when the app comes back to the foreground. */
    fun appOpenManager(): HakiAppOpenManager = appOpen

    /** Consent state asked of the next return to the app; set before leaving for a picker. */
    val privacyState = PrivacyState()

    class PrivacyState {
        var shouldShowOnResume = false
    }
}
