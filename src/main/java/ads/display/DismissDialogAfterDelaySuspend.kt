/*
 * Shows the dialog, if any, then suspends for 600 ms; a null dialog returns at once.
 */
package ads.display

import android.app.Dialog
import app.logging2.ResultUtils

internal suspend fun dismissDialogAfterDelay(dialog: Dialog?) {
    if (dialog != null) {
        ResultUtils.showDialog(dialog)
        kotlinx.coroutines.delay(600L)
    }
}
