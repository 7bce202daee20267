/*
 * Mode 0 dismisses the dialog when one is present. Any other mode treats its argument as a
 * fullscreen config and wires the same dialog into its failure and dialog handlers.
 */
package ads.display

import android.app.Dialog
import app.dialogs.DialogAction
import app.logging2.ResultUtils

class DismissDialogLambda(private val mode: Int, private val dialog: Dialog?) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
        if (mode != 0) {
            val config = p1 as dev.norletor.haki.ads.fullscreen.FullscreenConfig
            config.onFailed = DismissDialogLambda(0, dialog)
            config.dialogAction = DialogAction(dialog, 23)
        } else if (dialog != null) {
            ResultUtils.dismissDialog(dialog)
        }
    }
}
