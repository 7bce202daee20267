/*
 * Shows a fullscreen ad after waiting for the current slot's load, keeping any loading dialog
 * visible for at least 600 ms. The dialog delay runs concurrently with that wait, and the wait is
 * capped by timeoutMs or, when that is null, by the fullscreen timeout preference.
 */
package ads.display

import android.app.Activity
import android.app.Dialog
import app.wrappers.ForwardingLambda
import app.configs.FullscreenConfigs
import app.talralix.HakiPreferences
import app.logging2.ResultUtils
import app.wrappers.CallbackWrapper
import dev.norletor.haki.ads.fullscreen.FullscreenOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull
import results.AdResult

internal suspend fun CoroutineScope.showAdFlow(
    timeoutMs: Long?,
    adManager: AdManager,
    activity: Activity,
    dialog: Dialog?,
    config: FullscreenOptions,
    callback: (AdResult) -> Unit,
) {
    val dismissTask = async { dismissDialogAfterDelay(dialog) }
    val result = withTimeoutOrNull(timeoutMs ?: HakiPreferences.fullscreenTimeout.value) {
        awaitSlotLoad(adManager)
    }
    dismissTask.await()
    dialog?.let { ResultUtils.dismissDialog(it) }
    // The result may be null after a timeout or when no load was pending.
    adManager.show(result, activity, dialog, FullscreenConfigs.create(config, wrapCallback = ForwardingLambda(9, CallbackWrapper(11, callback, adManager))))
}
