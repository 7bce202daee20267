package dev.norletor.haki.in_app_update

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dialogs.DialogController
import app.inappupdate.AppUpdateCheckCallback
import app.inappupdate.AppUpdateConfigGetter
import app.inappupdate.InAppUpdateHolder
import app.inappupdate.InstallStateListener
import app.survey.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.norletor.fonts.keyboard.stickers.theme.R
import dev.norletor.haki.controller.dto.AppUpdateConfig
import dev.norletor.haki.controller.dto.ModeUpdate
import timber.log.Timber

/**
 * The app's in-app update over Play Core's AppUpdateManager. The remote config (haki_app_update_config)
 * picks the way an update is offered: FORCE and FLEXIBLE start Play's own update flow, FORWARD opens
 * the app's update screen (AppUpdateActivity).
 */
class InAppUpdate(context: Context) {
    @JvmField
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context.applicationContext)

    /** The current remote config; read anew on every access. */
    val config: AppUpdateConfig
        get() = AppUpdateConfigGetter.instance()

    /** Set once the update has been offered during this instance's life. */
    var isShowDialog = false

    /** Starts Play's update flow; set by init, which must run while the activity is being created. */
    var resultContracts: ActivityResultLauncher<IntentSenderRequest>? = null

    /** The last answer from Play, kept by checkUpdate. */
    private var updateInfo: AppUpdateInfo? = null

    fun init(activity: ComponentActivity) {
        resultContracts = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            Timber.d("App update flow result: ${result.resultCode}")
        }
        val listener = InstallStateListener(this, activity)
        appUpdateManager.registerListener(listener)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                appUpdateManager.unregisterListener(listener)
            }
        })
    }

    /**
     * Asks Play whether an update is available and hands the answer to AppUpdateCheckCallback; a
     * failed request (no Play Store) is logged and ends the check.
     */
    fun checkUpdate(activity: ComponentActivity) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            updateInfo = info
            AppUpdateCheckCallback(this, activity).invoke(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
        }.addOnFailureListener { e -> Timber.w(e, "App update check failed") }
    }

    fun showDialogUpdate(config: AppUpdateConfig, activity: ComponentActivity) {
        when (config.mode()) {
            ModeUpdate.FORCE -> startUpdateFlow(AppUpdateType.IMMEDIATE)
            ModeUpdate.FLEXIBLE -> startUpdateFlow(AppUpdateType.FLEXIBLE)
            ModeUpdate.FORWARD -> {
                // The update screen uses Play's flow when Play allows a flexible update.
                val useDefault = updateInfo?.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) == true
                activity.startActivity(
                    Intent(activity, AppUpdateActivity::class.java).putExtra(AppUpdateActivity.EXTRA_DEFAULT_UPDATE, useDefault)
                )
            }
        }
    }

    /** Play's flexible update flow, started from the update screen. */
    fun showDefaultUpdate(activity: ComponentActivity) {
        Timber.d("Default update from ${activity.localClassName}")
        startUpdateFlow(AppUpdateType.FLEXIBLE)
    }

    /** Offers to install a downloaded update; the button completes it (ClickHandler's default branch). */
    fun showDialogInstall(activity: ComponentActivity) {
        val dialog = BottomSheetDialog(activity)
        val controller = DialogController().apply { listener = InAppUpdateHolder(this@InAppUpdate) }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { setText(R.string.app_update_downloaded) })
            addView(Button(activity).apply {
                setText(R.string.app_update_install)
                setOnClickListener(ClickHandler(INSTALL_CLICK, controller, dialog))
            })
        }
        dialog.setContentView(content)
        dialog.show()
    }

    private fun startUpdateFlow(type: Int) {
        val launcher = resultContracts ?: return
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            updateInfo = info
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.newBuilder(type).build())
            }
        }
    }

    private companion object {
        /** ClickHandler's type for the install button (its default branch). */
        const val INSTALL_CLICK = 12
    }
}
