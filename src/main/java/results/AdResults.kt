package results

import ads.inline.InlineAdView
import android.view.View

/** The ad results of the display code are the app's ad results. */
typealias AdResult = ads.result.AdResult

/** A load that ended with an ad ready to show. */
interface AdLoaded : AdResult

/** A load that failed: the error's code says why (5 is a load that timed out). */
typealias AdFailed = adresult.AdError

/** An inline ad's view is built and shown in [adView]; [loader] is what loaded it. */
data class ViewReadyEvent(val adView: InlineAdView, val loader: Any) : AdResult

/** An inline ad could not be shown in [adView]: [code] is the load error's code (5 a timeout). */
data class ViewFailedEvent(val code: Int, val adView: View) : AdResult
