package clicklisteners

import android.widget.PopupWindow

/**
 * A popup of action buttons. A button's click (ActionClickListener action 0) runs the button's own
 * listener, then [notifyAction] reports the action to [onAction] and closes the popup.
 */
class ActionPopup(
    private val popupWindow: PopupWindow,
    private val onAction: (Int) -> Unit = {},
) {
    fun notifyAction(action: Int) {
        onAction(action)
        popupWindow.dismiss()
    }
}
