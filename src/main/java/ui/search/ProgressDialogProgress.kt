package ui.search

import android.view.ViewGroup
import android.widget.ProgressBar
import app.dialog.ProgressDialogFragment

/**
 * Shows a download's [progress] (0-100) in the progress dialog's bar; nothing happens while the
 * dialog has no view.
 */
fun ProgressDialogFragment.setProgress(progress: Int) {
    val root = view as? ViewGroup ?: return
    for (index in 0 until root.childCount) {
        val bar = root.getChildAt(index) as? ProgressBar ?: continue
        bar.isIndeterminate = false
        bar.max = 100
        bar.progress = progress.coerceIn(0, 100)
    }
}
