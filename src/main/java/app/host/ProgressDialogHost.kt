package app.host

/** A screen that can show and hide the progress dialog. */
interface ProgressDialogHost {
    fun setDialogVisible(visible: Boolean, isInteractive: Boolean)
}
