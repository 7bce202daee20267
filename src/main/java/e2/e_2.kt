package e2

import android.app.Activity
import androidx.core.os.bundleOf
import app.image.NavigationErrors
import app.search.SearchItem
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.search.SearchFragment

/**
 * A merged one-argument lambda whose body is picked by [kind]; [receiver] and [argument] are the
 * two values it captures.
 */
class e_2(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A search result is ready: the loading dialog closes and the result's screen opens.
            6 -> {
                val fragment = receiver as SearchFragment
                (fragment.activity as MainActivity?)?.setDialogVisible(false, true)
                when (val item = argument as SearchItem) {
                    is SearchItem.Keyboard -> NavigationErrors.navigate(fragment, R.id.themePreviewFragment, bundleOf("THEME_MODEL_KEY" to item.model))
                    is SearchItem.Giphy -> NavigationErrors.navigate(fragment, R.id.giphyThemeFragment, bundleOf("model" to item.model))
                    is SearchItem.Pexels -> NavigationErrors.navigate(fragment, R.id.giphyThemeFragment, bundleOf("model" to item.model))
                }
            }

            // Update check on resume (value is the AppUpdateInfo): an immediate update that was
            // interrupted is resumed, and a downloaded flexible update is installed.
            else -> {
                val appUpdateManager = receiver as AppUpdateManager
                val activity = argument as Activity
                val info = value as AppUpdateInfo
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE)
                } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                }
            }
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 1001
    }
}
