/*
 * Two no-argument actions for the language fragment, chosen by i. A value of 0 handles going back,
 * and any other value logs a result on the fragment's inline ad view when it has content.
 */
package app.language

import ads.inline.InlineAdView
import ads.inline.ResultAction
import com.norletor.phonekeyboard.presentation.language.LanguageFragment
import interstitials.ZipCoroutine
import placements.JsonHolder

class LanguageFragmentAction(private val fragment: LanguageFragment, private val i: Int) :
    () -> Unit {
    override fun invoke() {
        when (i) {
            0 -> {
                // Outside the first-time flow, an interstitial is shown and handler mode 0
                // navigates up after it.
                if (!fragment.isFirstTime) {
                    ZipCoroutine.showInterstitial(
                        JsonHolder.createEventWithTracking(
                            "scLanguage_Back_CLICK",
                            true
                        ).tracking().interstitial(),
                        fragment.requireActivity(),
                        null,
                        LanguageSelectionHandler(fragment = fragment, i = 0),
                        14
                    )
                } else {
                    // On a first-time visit the activity is finished directly, with no
                    // interstitial.
                    fragment.activity?.finish()
                }
            }
            else -> {
                (fragment.adView as InlineAdView?)?.let { adView ->
                    if (adView.content != null) {
                        // The call is posted to the ad view's message queue, so applyResult runs
                        // later on the UI thread rather than inside this call.
                        adView.post { adView.applyResult(ResultAction.LOG_RESULT) }
                    }
                }
            }
        }
    }
}
