/*
 * Drives the upgrade progress screen. It starts loading an interstitial for the app-update
 * placement, swaps the update layout for the progress layout and animates the bar. It then shows a
 * toast and the ad, whose callback with action type 1 opens the success screen.
 */
package app.inappupdate

import ads.showAd
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import com.norletor.fonts.keyboard.stickers.theme.R
import dev.norletor.haki.in_app_update.AppUpdateActivity
import haki.Haki
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AppUpdateProgressCoroutine(
    private val activity: AppUpdateActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val placementController = Haki.placement("interstitial_app_update", true).interstitial()
        placementController.load(activity, null)

        (activity.binding.layoutProgress as LinearLayout).setVisibility(View.VISIBLE)
        (activity.binding.layoutUpdate as LinearLayout).setVisibility(View.GONE)

        val maxSteps = 150L

        // The inclusive range gives 151 steps of 100 ms, about 15 seconds; step 75 sets 75 / 150 *
        // 100 = 50.
        for (i in 0..maxSteps) {
            (activity.binding.progressBar as ProgressBar).setProgress((i / maxSteps.toFloat() * 100).toInt())
            delay(100L)
        }

        (activity.binding.progressBar as ProgressBar).setProgress(100)
        Toast.makeText(activity, R.string.app_is_upgrading, Toast.LENGTH_SHORT).show()

        val controller = Haki.placement("interstitial_app_update", true).interstitial()
        showAd(controller, activity, null, AppUpdateCallback(activity, actionType = 1))
    }
}
