package ads

import android.app.Activity
import ads.result.AdResult
import dev.norletor.haki.controller.HakiAdManager

/** The app's plain interstitial: shown over [activity], then [onAdDismissed] gets the result. */
object InterstitialAds {
    fun show(activity: Activity, onAdDismissed: (AdResult) -> Unit) {
        HakiAdManager.show(HakiAdManager.placement("interstitial", true).interstitial(), activity, onAdDismissed = onAdDismissed)
    }
}
