/*
 * Decorates an inline ad with auto refresh. The view is built through a RefresherAdapter that
 * wraps the caller's adapter. When the placement's refresh config exists and is active, a runnable
 * posted to the view starts refreshing. autoRefresh reads refreshConfig and increments
 * refreshCount on this instance.
 */
package ads.inline

import android.app.Activity
import android.view.View
import ads.InlineAd as InlineAdSource
import ads.inline.AdTemplate as InlineAdAdapter
import app.lifecycle.LogTagDelegate
import dev.norletor.haki.controller.dto.InlineRefreshDTO
import dev.norletor.haki.controller.placement.Placement
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class InlineRefresher(placement: Placement, ad: InlineAdSource) : InlineAdDecorator(placement, ad) {
    override val log: Timber.Tree by LogTagDelegate("InlineRefresher")
     val refreshConfig = placement.refresh.value() as InlineRefreshDTO?
    var refreshCount = 0

    companion object {
        val DEFAULT_RATE = 15.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    override fun getView(context: Activity, listener: InlineAdListener, adapter: InlineAdAdapter): View {
        // The cast throws if the wrapped ad returns null or a view that is not an InlineAdView.
        val adView = super.getView(context, listener, RefresherAdapter(this, adapter)) as InlineAdView

        if (refreshConfig != null && refreshConfig.isActive) {
            // post defers the start of refreshing until after this method has returned the view.
            adView.post(AutoRefreshRunnable(adView, this, context, listener, adapter))   }

            return adView
    }
}
