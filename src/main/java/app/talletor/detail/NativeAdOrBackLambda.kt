/*
 * Serves one callback whose `mode` selects between back handling, a reset of the try-it-now label,
 * and building a native ad view. For that reason it returns Any: Unit from the action paths and a
 * View from the ad paths. The back path has a special double-press-to-exit case. A first press
 * shows a recommendation sheet and a toast, then arms `backPressed` for five seconds. A second
 * press within that window shows the exit interstitial, whose dismissal runs ExitAppNavigation.
 * Every other back press shows a back interstitial and pops the stack through
 * CategorySelectedLambda kind 0.
 */
package app.talletor.detail

import android.os.Handler
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.view.View
import android.widget.Toast
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import utils.StringUtils.logEvent
import app.preview.PreviewLogEffect as KaomojiBackClickAction
import app.preview.PreviewLogEffect as TalleTorBackClickAction
import app.image.applyTemplate
import app.image.showDialog
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment
import dev.norletor.haki.ads.inline.NativeTemplate
import app.logging.RecommendedBottomSheet
import app.logging.RecommendedType
import dev.norletor.haki.controller.HakiAdManager as InterstitialShower
import app.perf.InlineListTemplate
import dev.norletor.haki.controller.HakiAdManager as JsonHolder

class NativeAdOrBackLambda(
    private val fragment: TalleTorDetailFragment,
    private val mode: Int,
) : () -> Any {

    /**
     * Modes 0 and 2 return Unit. Mode 1 and any value other than 0, 1 or 2 return the created
     * View.
     */
    override fun invoke(): Any = when (mode) {
        0 -> handleAction() // Navigate back case
        1 -> createNativeView() // Create native view case
        2 -> handleAction() // Dialog dismiss case
        else -> createNativeView()
    }

    private fun handleAction() {
        // handleAction is reached only for modes 0 and 2, so this check alone separates back
        // handling from the dialog-dismiss reset.
        if (mode == 0) {
            // Back handling logic
            fragment.activity?.intent?.extras?.getIntArray("android-support-nav:controller:deepLinkIds")?.let { deepLinkIds ->
                if (fragment.findNavController().currentBackStack.value.count { entry ->
                        entry.destination !is NavGraph
                    } == 2
                ) {
                    // This case needs deep-link ids in the activity intent and exactly two
                    // non-graph entries on the back stack. For example, a stack of [graph, home,
                    // detail] counts 2 and qualifies.
                    if (fragment.isKaomoji) {
                        logEvent(Firebase.analytics, "scDetailKaomoji_Back_CLICK")
                        app.view.ViewScopes.launchInScope(
                            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                            KaomojiBackClickAction("scDetailKaomoji_Back_CLICK", null, null)
                        )
                    } else {
                        logEvent(Firebase.analytics, "scDetailTalleTor_Back_CLICK")
                        app.view.ViewScopes.launchInScope(
                            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                            TalleTorBackClickAction("scDetailTalleTor_Back_CLICK", null, null)
                        )
                    }
                    // `backPressed` is shared state on the fragment. Being true here means a first
                    // press happened less than 5000 ms earlier.
                    if (fragment.backPressed) {
                        try {
                            InterstitialShower.show(
                                JsonHolder.placement("scExit_Interstitial", true).interstitial(),
                                fragment.requireActivity(),
                                onAdDismissed = ExitAppNavigation(fragment),
                            )
                        } catch (e: Exception) {
                            // A failure while showing the exit ad is only printed, so the press
                            // then has no further effect.
                            e.printStackTrace()
                        }
                    } else {
                        // The flag is set before the sheet and toast, so a second press that
                        // arrives quickly already sees it armed.
                        fragment.backPressed = true
                        RecommendedBottomSheet(RecommendedType.KAOMOJI).showDialog(
                            fragment.childFragmentManager,
                            "bottomSheet"
                        )
                        fragment.activity?.let { activity ->
                            Toast.makeText(
                                activity,
                                fragment.getString(R.string.press_back_again_to_exit),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The delayed reset disarms the flag after 5000 ms, so the next press is
                        // treated as a first press again.
                        Handler().postDelayed({ fragment.backPressed = false }, 5000)
                    }
                    // Returning here stops the deep-link case from also running the ordinary back
                    // interstitial below.
                    return
                }
            }
            // Kind 0 ignores the ad result and pops the fragment's back stack once the ad is
            // dismissed.
            val backAction = CategorySelectedLambda(fragment, 0)
            InterstitialShower.show(
                JsonHolder.placement(
                    if (fragment.isKaomoji) {
                        "scDetailKaomoji_Back_CLICK"
                    } else {
                        "scDetailTalleTor_Back_CLICK"
                    },
                    true
                ).interstitial(),
                fragment.requireActivity(),
                onAdDismissed = backAction,
            )
        } else {
            // Dialog dismiss logic
            try {
                // The binding may be null when the view is gone, and getString throws if the
                // fragment is detached. Either way the reset is skipped rather than crashing the
                // dismissal.
                fragment.binding?.tryItNow?.text = fragment.getString(R.string.try_it_now)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Mode 1 uses the detail-screen inline-list placement. Other modes, which in practice means
     * values outside 0 to 2, use the result-screen placement with the BIG2 template.
     */
    private fun createNativeView(): View = when (mode) {
        1 -> {
            val nativeAd = JsonHolder.placement(
                if (fragment.isKaomoji) {
                    "scDetailKaomoji_More_INLINE_LIST"
                } else {
                    "scDetailTalleTor_More_INLINE_LIST"
                },
                true
            ).native()
            val activity = fragment.requireActivity()
            nativeAd.getView(activity, InlineListTemplate(2))
        }

        else -> {
            val nativeAd = JsonHolder.placement(
                if (fragment.isKaomoji) {
                    "scRessultKaomoji_More_INLINE_LIST"
                } else {
                    "scRessultTalleTor_More_INLINE_LIST"
                },
                true
            ).native()
            val activity = fragment.requireActivity()
            val template = NativeTemplate.BIG2
            // The template is passed through applyTemplate before getView receives it.
            template.applyTemplate()
            nativeAd.getView(activity, template)
        }
    }
}
