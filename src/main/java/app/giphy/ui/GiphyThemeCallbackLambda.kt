/*
 * One-argument callback for the Giphy theme fragment, chosen by kind. Kind 0 navigates back, and
 * kinds 1 and 2 apply the theme. Any other kind reads the argument as a Boolean that shows or
 * hides the ads loading dialog.
 */
package app.giphy.ui

import app.image.NavigationErrors
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment
import dialog.AdsLoadingDialog

class GiphyThemeCallbackLambda(
    val fragment: GiphyThemeFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                NavigationErrors.navigateBack(fragment)
            }
            1, 2 -> {
                GiphyThemeFragment.applyTheme(fragment)
            }
            else -> {
                // A null or non-Boolean argument throws on this cast.
                val hasAds = it as Boolean
                if (hasAds) {
                    val adsDialog = DIALOG@ run {
                        try {
                            // Any earlier dialog is dismissed first, so the fragment tracks only
                            // one; a failure is just printed.
                            fragment.adsLoadingDialog?.dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            fragment.adsLoadingDialog = null // Ensure to set null regardless
                        }
                        val adsDialogFragment = AdsLoadingDialog(true)
                        NavigationErrors.showDialog(adsDialogFragment, fragment.childFragmentManager, "javaClass")
                        adsDialogFragment // Return the shown dialog
                    }
                    fragment.adsLoadingDialog = adsDialog
                } else {
                    // The reference is kept here, so a later true dismisses it again before
                    // replacing it.
                    fragment.adsLoadingDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
