package app.dialogs

import android.app.Dialog
import ads.display.DialogUtils

/** Closes the loading [dialog] of an ad show (when there is one and it is still up); [kind] is the caller's tag. */
class DialogAction(val dialog: Dialog?, val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog?.let { DialogUtils.dismissDialog(it) }
    }
}
