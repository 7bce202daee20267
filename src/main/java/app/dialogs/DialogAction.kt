package app.dialogs

import android.app.Dialog
import app.logging2.ResultUtils

/** Closes the loading [dialog] of an ad show (when there is one and it is still up); [kind] is the caller's tag. */
class DialogAction(val dialog: Dialog?, val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog?.let { ResultUtils.dismissDialog(it) }
    }
}
