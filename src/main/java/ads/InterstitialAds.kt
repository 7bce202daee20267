package ads

import android.app.Activity
import android.app.Dialog
import ads.result.AdResult
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.controller.HakiAdManager

/** The app's plain interstitial: shown over [activity], then [onAdDismissed] gets the result. */
object InterstitialAds {
    fun show(activity: Activity, onAdDismissed: (AdResult) -> Unit) {
        HakiAdManager.show(HakiAdManager.placement("interstitial", true).interstitial(), activity, onAdDismissed = onAdDismissed)
    }
}

/** Shows the full-screen [ad] over [activity] (as [HakiAdManager.show]), then [onAdDismissed] gets the result. */
fun showAd(ad: FullscreenAd, activity: Activity, dialog: Dialog?, onAdDismissed: (AdResult) -> Unit) =
    HakiAdManager.show(ad, activity, dialog, onAdDismissed)
