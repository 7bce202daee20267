/*
 * Callback that acts on the update screen with one argument: action type 0 only marks that a
 * result arrived, and any other type opens the success screen and finishes this one.
 */
package app.inappupdate

import android.content.Intent
import dev.norletor.haki.in_app_update.AppUpdateActivity
import dev.norletor.haki.in_app_update.SuccessUpdateActivity

class AppUpdateCallback(
    private val activity: AppUpdateActivity,
    private val actionType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                p1 as Boolean
                activity.resultReceived = true
            }
            else -> {
                val intent = Intent(activity, SuccessUpdateActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
