/*
 * Decides whether to show the in-app update dialog after an update check. It returns early unless
 * an update exists, the config is enabled and the frequency rule allows it. Otherwise it records
 * the showing, logs an analytics event and a config log on the IO dispatcher, and opens the dialog
 * only when result contracts were set up.
 */
package app.inappupdate

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import app.talralix.HakiPreferences2 as HakiPreferences
import dev.norletor.haki.in_app_update.InAppUpdate
import kotlinx.coroutines.CoroutineScope
import app.view.ViewScopes.launchInScope as launchSafely
import timber.log.Timber

class AppUpdateCheckCallback(
    private val update: InAppUpdate,
    private val activity: ComponentActivity,
) : (Boolean) -> Unit {
    override fun invoke(isUpdate: Boolean) {
        if (!isUpdate) return
        if (!update.config.enable) return
        // Any other ordinal skips both gates, so the dialog is shown on every positive check.
        when (update.config.unit().ordinal) {
            // Shown at most once per update instance
            0 -> {
                if (update.isShowDialog) return
            }
            // Shown again only after the configured number of days
            1 -> {
                val lastShowUpdate = HakiPreferences.lastShowUpdate!!
                // Days are converted to milliseconds: with duration 3 and a last show at time T,
                // the dialog stays hidden until T + 259,200,000 ms.
                if (lastShowUpdate + update.config.duration() * 86400000 > System.currentTimeMillis()) return
            }
        }
        update.isShowDialog = true
        HakiPreferences.lastShowUpdate = System.currentTimeMillis()
        Firebase.analytics.logEvent(start, Bundle().apply { putString("config", update.config.toString()) })
        launchSafely(CoroutineScope(kotlinx.coroutines.Dispatchers.IO), ConfigLogCoroutine(start, null, null, update))
        if (update.resultContracts != null)
            update.showDialogUpdate(update.config, activity)
        else
            Timber.d("Need to call function init in onCreated activity")
    }

    companion object {
        private const val start = "hk_app_update_start"
    }
}
