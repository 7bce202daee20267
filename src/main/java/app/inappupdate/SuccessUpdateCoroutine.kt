/*
 * Runs the activity's countdown for its duration, then finishes the success screen.
 */
package app.inappupdate

import dev.norletor.haki.in_app_update.SuccessUpdateActivity

class SuccessUpdateCoroutine(
    private val activity: SuccessUpdateActivity,
) {

    suspend fun run() {
        activity.runCountdown(activity.duration)
        activity.finish()
    }
}
