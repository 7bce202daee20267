package ads.display

import activity.AdSlot
import adresult.AdError
import ads.result.AdResult
import android.app.Activity
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.ads.fullscreen.FullscreenConfig
import kotlinx.coroutines.CompletableDeferred
import results.AdLoaded

/** Loads the full-screen [ad] of one placement, served by [network]; [currentSlot] is its latest load. */
class AdManager(private val ad: FullscreenAd, private val network: Network) {
    val unitId: String
        get() = ad.unitId()

    @Volatile
    var currentSlot: AdSlot = AdSlot(0, CompletableDeferred<AdResult>(AdError(0, "not loaded")))
        private set

    fun type(): AdType = ad.type()

    fun network(): Network = network

    /** Starts a load; [callback] gets its result once the ad is ready. */
    fun load(activity: Activity, callback: (AdResult) -> Unit) {
        val result = CompletableDeferred<AdResult>()
        currentSlot = AdSlot(0, result)
        ad.load(activity) {
            val loaded = FullscreenLoaded(ad)
            result.complete(loaded)
            callback(loaded)
        }
    }

    /**
     * Shows the loaded [result] over [activity]: the loading dialog is closed first (the config's
     * dialog action, else [dialog]), and the config's onResult gets what the show ended with. With
     * nothing loaded (null or a failed load) or a finishing activity, the config's onFailed runs
     * instead, then onResult gets the failure (a timeout, code 5, for null).
     */
    fun show(result: AdResult?, activity: Activity, dialog: android.app.Dialog?, config: FullscreenConfig) {
        val closeDialog = config.dialogAction ?: dialog?.let { app.dialogs.DialogAction(it, 0) }
        closeDialog?.invoke()
        if (result is FullscreenLoaded && !activity.isFinishing) {
            result.ad.show(activity) { shown -> config.onResult?.invoke(shown) }
        } else {
            val failed = when {
                result is AdError -> result
                result == null -> AdError(5, "load timed out")
                else -> AdError(0, "nothing to show it over")
            }
            config.onFailed?.invoke(failed)
            config.onResult?.invoke(failed)
        }
    }
}

/** A full-screen ad that loaded and can be shown. */
class FullscreenLoaded(val ad: FullscreenAd) : AdLoaded {
    override fun toString(): String = "FullscreenLoaded(${ad.unitId()})"
}
