package app.logging2

import android.app.Activity
import android.app.Dialog

/** Shows and dismisses the loading dialog of an ad show, doing nothing once its activity is gone. */
object ResultUtils {
    fun showDialog(dialog: Dialog) {
        if (isAlive(dialog) && !dialog.isShowing) dialog.show()
    }

    fun dismissDialog(dialog: Dialog) {
        if (isAlive(dialog) && dialog.isShowing) dialog.dismiss()
    }

    private fun isAlive(dialog: Dialog): Boolean {
        val activity = dialog.ownerActivity ?: (dialog.context as? Activity)
        return activity == null || (!activity.isFinishing && !activity.isDestroyed)
    }
}
