/*
 * Handles the detail screen's buttons, choosing the behaviour by `actionId`: 0 runs the fragment's
 * back callback, 1 goes home, and any other value runs the try-it-now flow for the selected
 * category. Each analytics event goes to Firebase and is also handed to the aliased
 * PreviewLogEffect, which runs in a fresh IO-dispatcher scope. The try-it-now flow works with
 * TrackingOrAdCallback: the first click on a category shows an interstitial, and dismissing it
 * records the category in AppPreferences.appliedImageTextCategories2. Later clicks on that
 * category skip the ad and open the result screen directly.
 */
package app.talletor.detail

import android.view.View
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import utils.StringUtils.logEvent
import app.preview.PreviewLogEffect as KaomojiHomeClickAction
import app.preview.PreviewLogEffect as TalleTorHomeClickAction
import app.preview.PreviewLogEffect as KaomojiTryItNowClickAction
import app.image.AppPreferences
import app.image.AppUtils.shouldShowPolicy as isPolicyAccepted
import core.navigate
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment
import dev.norletor.haki.controller.HakiAdManager as InterstitialShower
import dev.norletor.haki.controller.HakiAdManager as JsonHolder

class DetailClickListener(
    private val fragment: TalleTorDetailFragment,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                fragment.onBackCallback()
            }

            1 -> {
                // The same action logs a kaomoji or a text-art event name, chosen by the
                // fragment's flag.
                if (fragment.isKaomoji) {
                    logEvent(Firebase.analytics, "scDetailKaomoji_Home_Click")
                    app.view.ViewScopes.launchInScope(
                        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                        KaomojiHomeClickAction("scDetailKaomoji_Home_Click", null, null)
                    )
                } else {
                    logEvent(Firebase.analytics, "scDetailTalleTor_Home_Click")
                    app.view.ViewScopes.launchInScope(
                        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                        TalleTorHomeClickAction("scDetailTalleTor_Home_Click", null, null)
                    )
                }
                // Popping up to and including the existing home entry before navigating to home
                // leaves a single home entry on the stack.
                fragment.navigate(
                    R.id.homeFragment,
                    navOptions = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true),
                )
            }

            else -> {
                // With no selected category the click does nothing.
                fragment.selectedCategory?.run {
                    // When isPolicyAccepted() returns true, the click only opens the policy screen
                    // and skips both the download check and the ad.
                    if (isPolicyAccepted()) {
                        fragment.navigate(R.id.policyFragment)
                    } else {
                        // A category already in the stored list counts as downloaded, so the click
                        // goes straight to the result screen.
                        if (AppPreferences.appliedImageTextCategories2.contains(this.category)) {
                            if (fragment.isKaomoji) {
                                logEvent(Firebase.analytics, "scDetailKaomoji_popSuccess_TryItNow_Click")
                                app.view.ViewScopes.launchInScope(
                                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                                    KaomojiTryItNowClickAction(
                                        "scDetailKaomoji_popSuccess_TryItNow_Click",
                                        null,
                                        null
                                    )
                                )
                            }
                            // The result screen receives "IS_THEME" set to the string "KAOMOJI" or
                            // "TEXT_ART", not a boolean.
                            fragment.navigate(
                                R.id.themeResulFragment,
                                bundleOf(
                                    "IS_THEME" to
                                            if (fragment.isKaomoji) "KAOMOJI" else "TEXT_ART"
                                )
                            )
                        } else {
                            // This branch is reached only for a category not yet stored. With no
                            // attached activity nothing happens. After the ad is dismissed,
                            // TrackingOrAdCallback kind 1 stores the category and shows the
                            // download dialog, so the next click takes the branch above.
                            fragment.activity?.let { activity ->
                                InterstitialShower.show(
                                    JsonHolder.placement(
                                        when {
                                            fragment.isKaomoji -> if (AppPreferences.appliedImageTextCategories2.contains(this.category)) {
                                                "scDetailKaomoji_Apply_CLICK"
                                            } else {
                                                "scDetailKaomoji_TryItNow_Click"
                                            }

                                            else -> if (AppPreferences.appliedImageTextCategories2.contains(this.category)) {
                                                "scDetailTalleTor_Download_CLICK"
                                            } else {
                                                "scDetailTalleTor_TryItNow_Click"
                                            }
                                        },
                                        true
                                    ).interstitial(),
                                    activity,
                                    onAdDismissed = TrackingOrAdCallback(this, fragment, 1)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
