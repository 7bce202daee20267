/*
 * Dispatches one callback whose behaviour is fixed by `kind` when the callback is created. Kind 0
 * treats its argument as an ad result and pops the detail fragment's back stack. Every other kind
 * treats the argument as an ImageTextCategories and shows an interstitial whose placement depends
 * on isKaomoji. The navigation waits until that interstitial is dismissed: kind 1 replaces the
 * current detail through NavigateToDetailWithBundle, and other kinds push a new detail through
 * NavigateToTalleTorDetail. Those other kinds also attach a kind 0 TrackingOrAdCallback, which
 * adds the category name to the ad's tracking parameters.
 */
package app.talletor.detail

import ads.result.AdResult
import app.image.popBackStack
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment
import dev.norletor.haki.controller.HakiAdManager as InterstitialShower
import dev.norletor.haki.controller.HakiAdManager as JsonHolder

class CategorySelectedLambda(
    private val fragment: TalleTorDetailFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a caller registers kind 0 anywhere other
                // than an ad-dismissal slot; the value itself is not read.
                val _adResult = p1 as AdResult
                fragment.popBackStack()
            }

            1 -> {
                val categories = p1 as ImageTextCategories
                fragment.run {
                    // The navigation is passed as the dismissal callback instead of being run
                    // here, so the screen changes only through the ad manager.
                    InterstitialShower.show(
                        JsonHolder.placement(
                            when {
                                isKaomoji -> "scDetailKaomoji_More_Item_CLICK"
                                else -> "scDetailTalleTor_TalleTorOther_Click"
                            },
                            true
                        ).interstitial(),
                        requireActivity(),
                        onAdDismissed = NavigateToDetailWithBundle(this, categories)
                    )
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here, so kind 2 or -1 behaves exactly like this
                // branch.
                val categories = p1 as ImageTextCategories
                fragment.run {
                    InterstitialShower.show(
                        JsonHolder.placement(
                            when {
                                isKaomoji -> "scDetailKaomoji_KaomojiOther_CLICK"
                                else -> "scRessultTalleTor_More_Item_CLICK"
                            },
                            true
                        ).tracking(TrackingOrAdCallback(categories, fragment, 0)).interstitial(),
                        requireActivity(),
                        onAdDismissed = NavigateToTalleTorDetail(this, categories)
                    )
                }
            }
        }
    }
}
