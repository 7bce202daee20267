/*
 * Schedules showing a loaded ad on the activity handler. It first cancels the handler's pending
 * callback, and it skips the show entirely when the handler is already marked ready.
 */
package ads.display

import activity.ActivityHandler
import android.app.Activity
import android.app.Dialog
import results.AdResult

class DelayedShowLambda(private val handler: ActivityHandler, private val dialog: Dialog?, private val adManager: AdManager, private val activity: Activity, private val fullscreenConfig: dev.norletor.haki.ads.fullscreen.FullscreenConfig) : (AdResult) -> Unit {
	override fun invoke(result: AdResult) {
        handler.removeCallbacks(handler.pending)
        // With a loading dialog the ad is shown no sooner than 600 ms after the handler's start time.
        val delay = if (dialog == null) 0L else 0x258L
        val showAd: () -> Unit = { adManager.show(result, activity, dialog, fullscreenConfig) }
        if (handler.ready.get()) return
        // This is the time still owed since the handler's start: 200 ms elapsed leaves 400 ms, and
        // anything past 600 ms is clamped to zero.
        val remaining = delay - (System.currentTimeMillis() - handler.startTime)
        handler.postDelayed(Runnable(showAd), if (remaining > 0) remaining else 0L)
    }
}
