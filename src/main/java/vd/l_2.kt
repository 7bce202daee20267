package vd

import android.app.Activity
import app.lifecycle.AppLifecycleTracker
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import e2.e_2

/**
 * A merged one-argument lambda of the in-app-update check, picked by [kind]; [receiver], [argument]
 * and [owner] are the values it captures.
 */
class l_2(
    val receiver: Any?,
    val argument: Any?,
    val owner: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Update check on create (value is the AppUpdateInfo): the activity is marked checked,
            // and an available update that may be installed at once starts its flow.
            else -> {
                val appUpdateManager = receiver as AppUpdateManager
                val activity = argument as Activity
                val tracker = owner as AppLifecycleTracker
                val info = value as AppUpdateInfo
                tracker.checkedActivities[activity] = true
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), e_2.UPDATE_REQUEST_CODE)
                }
            }
        }
    }
}
