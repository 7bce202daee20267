package interstitials

import android.app.Activity
import android.app.Dialog
import ads.result.AdResult
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.controller.HakiAdManager

/** Shows full-screen ads for the screens. */
object ZipCoroutine {
    /**
     * Shows the interstitial [ad] over [activity] and calls [onAdDismissed] once it is closed,
     * closing the loading [dialog] (if any) when the ad is ready. [flags] marks which of the
     * optional arguments the caller left at their defaults; every argument is passed here, so it
     * changes nothing.
     */
    @JvmStatic
    fun showInterstitial(
        ad: FullscreenAd,
        activity: Activity,
        dialog: Dialog?,
        onAdDismissed: (AdResult) -> Unit,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ) {
        HakiAdManager.show(ad, activity, dialog, onAdDismissed)
    }
}
