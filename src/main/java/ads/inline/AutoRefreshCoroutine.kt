/*
 * Reloads an inline ad on a timer. Each round waits the configured rate, then suspends until the
 * load callback resumes it, so a new round starts only after the previous result has arrived.
 */
package ads.inline

import ads.inline.AdTemplate as InlineAdAdapter
import android.app.Activity
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

suspend fun autoRefresh(refresher: InlineRefresher, activity: Activity, listener: InlineAdListener, h: InlineAdAdapter, adView: InlineAdView) {
    refresher.log.d("auto refresh rate enabled! " + refresher.placement.id + " " + refresher.ad)
    // The post-increment compares the old count, so with limit 3 and a count of 0 the rounds run
    // at counts 0, 1 and 2, which is three refreshes. The count lives on the refresher and carries
    // over between calls. A null config or limit throws.
    while (refresher.refreshCount++ < refresher.refreshConfig!!.limit!!) {
        var longValue = refresher.refreshConfig!!.rate
        // A null rate falls back to 15 seconds, which is 15000 ms.
        val delayMillis = longValue ?: InlineRefresher.DEFAULT_RATE

        delay(delayMillis)
        // Load a new ad and wait until its result has been delivered
        suspendCoroutine<kotlin.Unit> { continuation ->
            refresher.ad.getView(activity, listener, SimpleWrappedAdapter(h).apply {
                onResult = AdLoadCallback(refresher, adView, activity, continuation)
            })
        }
    }
}
