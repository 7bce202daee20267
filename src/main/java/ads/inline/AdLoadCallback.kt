/*
 * Resumes a suspended refresh loop once an ad load finishes. A loaded result is logged and its
 * view is shown in the ad view, and the continuation is resumed either way.
 */
package ads.inline

import android.app.Activity
import ads.result.AdResult
import ads.result.LoadedAdResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdLoadCallback(private val refresher: InlineRefresher, private val adView: InlineAdView, private val activity  : Activity, private val continuation: Continuation<kotlin.Unit>):(AdResult) -> kotlin.Unit {
     override fun invoke(p1: AdResult) {
        (p1 as? LoadedAdResult)?.let { adapterResult ->
                refresher.log.d(refresher.placement.id.toString() + " refresh rate loaded new ad: " + refresher.ad)

                adView.showView(adapterResult.createView(activity))
        }
        // This runs for results that did not load too, so the waiting refresh loop still moves on
        // to its next round.
        continuation.resume(kotlin.Unit)

    }
}
