package app.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the layout passes of a window's root view and tells [listener] whether the soft keyboard
 * is open: it counts as open when the visible part of the window is shorter than the root by more
 * than 15% of the root's height. The listener hears only changes, starting with the first pass.
 * [kind] is the id of the listener's use (1: a fragment's keyboard visibility).
 */
class RootLayoutListener(
    private val rootView: View,
    private val listener: ((Boolean) -> Unit)?,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastOpen: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = rootView.height
        val keypadHeight = rootHeight - visible.bottom
        val open = keypadHeight > rootHeight * 0.15
        if (open != lastOpen) {
            lastOpen = open
            listener?.invoke(open)
        }
    }
}
