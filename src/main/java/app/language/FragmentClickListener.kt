/*
 * Click listener for the back and save controls of the language screen. Each click builds a
 * tracked interstitial event and passes it, with the fragment's activity, to
 * ZipCoroutine.showInterstitial, and a LanguageSelectionHandler is the callback that runs
 * afterwards.
 */
package app.language

import android.view.View
import com.norletor.phonekeyboard.presentation.language.LanguageFragment
import interstitials.ZipCoroutine
import placements.JsonHolder

class FragmentClickListener(private val fragment: LanguageFragment, private val i: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when (i) {
            // When i is 0 this is the back click, and handler mode 1 navigates up afterwards.
            0 -> {
                ZipCoroutine.showInterstitial(
                    JsonHolder.createEventWithTracking(
                        "scLanguage_Back_CLICK",
                        true
                    ).tracking().interstitial(),
                    fragment.requireActivity(),
                    null,
                    LanguageSelectionHandler(fragment, 1),
                    14
                )

            }
            else -> {
                // Any other i is the save click. The event key depends on isFirstTime, and handler
                // mode 2 applies the selected language.
                ZipCoroutine.showInterstitial(
                    JsonHolder.createEventWithTracking(
                        key = if (fragment.isFirstTime) "scLanguageFirst_Save_Click" else "scLanguage_Save_Click",
                        false
                    ).tracking().interstitial(),
                    fragment.requireActivity(),
                    null,
                    LanguageSelectionHandler(fragment, i = 2),
                    14
                )
            }
        }
    }
}
