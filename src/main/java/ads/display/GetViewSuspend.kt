/*
 * Loads an inline ad into a view and reports the outcome to the listener. It reuses a one-shot
 * cached slot when the ad type allows it, shows a shimmer while the load is pending, and otherwise
 * starts a slot whose load runs loadView. A finished result is taken at once; an unfinished one is
 * awaited up to the inline timeout. A callback joining a shared ad is appended to it and replayed
 * the events already recorded.
 */
package ads.display

import activity.AdSlot
import android.app.Activity
import app.talralix.HakiPreferences
import inlineads.AdListener
import inlineads.InlineAdCallback
import inlineads.InlineAdData
import ads.inline.InlineAdView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import results.AdFailed
import results.AdLoaded
import results.ViewFailedEvent
import results.ViewReadyEvent

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun getView(loader: ViewLoader, listener: AdListener?, activity: Activity, view: InlineAdView, slot: InlineAdCallback?) {
    var currentSlot: AdSlot?
    // Banners with a layout size and collapsible ads never take the cached slot.
    val isAdaptiveBanner = loader.type().isBanner() && listener?.layout()?.adSize() != null
    currentSlot = if (isAdaptiveBanner) {
        null
    } else if (loader.type().isCollapsible()) {
        null
    } else {
        // Taking the cached slot clears the cache, so the next call cannot reuse the same slot.
        val pre = loader.slotCache.current
        loader.slotCache.current = null
        pre
    }
    loader.logger().d("getView: load ad: slot $currentSlot")
    if (currentSlot == null || currentSlot.needsLoad()) {
        currentSlot = loader.slotCache.load(activity) { loadView(loader, activity, slot, listener) }
        loader.logger().d("getView: load new slot $currentSlot")
    }
    // The shimmer is posted to the view's own thread rather than shown directly.
    if (!currentSlot.deferred().isCompleted) {
        view.post { view.showShimmer(true) }
    }
    // Kind 0 slots are judged by their deferred and all others by their loading job; if it has not
    // finished, the timed wait below applies.
    val result = if (if (currentSlot.kind == 0) currentSlot.deferred().isCompleted else currentSlot.loading?.isCompleted == true) {
        loader.logger().d("getView: using preload from $currentSlot")
        currentSlot.deferred().getCompleted()
    } else {
        loader.logger().d("getView: waiting load $currentSlot")
        val waitingSlot: AdSlot = currentSlot
        // A timeout yields null, which is reported below as failure code 5.
        kotlinx.coroutines.withTimeoutOrNull(HakiPreferences.inlineTimeout.value) {
            waitingSlot.deferred().await()
        }
    }
    // A newly attached callback gets the events already recorded for the shared ad.
    if (slot != null && result?.callback() is InlineAdData) {
        val data = result.callback() as InlineAdData
        if (!data.callbacks.contains(slot)) {
            val newList = data.callbacks.toMutableList()
            newList.add(slot)
            // The callback array is replaced rather than changed in place.
            val sources = newList.toTypedArray()
            data.callbacks = sources
            for (loaded in data.loaded) {
                slot.onAdLoaded(loaded)
            }
            for (failure in data.failures) {
                slot.onAdFailed(failure)
            }
        }
    }
    if (result is AdLoaded) {
        loader.logger().d("getView: loaded $result")
        view.showView(loader.inflate(activity, result, listener))
        listener?.onLifecycleCompleted(ViewReadyEvent(view, loader))
    } else if (result is AdFailed) {
        loader.logger().d("getView: failed $result")
        listener?.onLifecycleCompleted(ViewFailedEvent(result.errorCode, view))
    } else if (result == null) {
        listener?.onLifecycleCompleted(ViewFailedEvent(5, view))
    }
}
