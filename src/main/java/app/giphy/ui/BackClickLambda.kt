/*
 * Back-click handler for the Giphy theme fragment, chosen by kind. Kind 0 shows the
 * scPreviewTheme_Back_Click interstitial and navigates back. Any other kind shows loading and
 * launches GiphyThemeFragmentCoroutine on the main dispatcher.
 */
package app.giphy.ui

import dev.norletor.haki.controller.HakiAdManager as AdDisplay
import androidx.lifecycle.lifecycleScope
import app.image.NavigationErrors
import app.image.Placeholders
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment
import dev.norletor.haki.controller.HakiAdManager as JsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackClickLambda(
    val fragment: GiphyThemeFragment,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val preview = JsonHolder.placement("scPreviewTheme_Back_Click", true).interstitial()
                // Navigation waits for the ad's dismissal callback.
                AdDisplay.show(preview, fragment.requireActivity(), onAdDismissed = {
                    NavigationErrors.navigateBack(fragment)
                })
            }
            else -> {
                // While Placeholders reports busy, the click does nothing, not even the loading
                // indicator.
                if (!Placeholders.isBusy()) {
                    fragment.showLoading()
                    // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                    // destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.Main, block = GiphyThemeFragmentCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
