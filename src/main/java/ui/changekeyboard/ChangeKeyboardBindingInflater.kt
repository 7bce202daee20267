/*
 * Inflates the change-keyboard layout and wraps it in a binding that holds the root and the two
 * step containers. Five children are looked up by id in a fixed order. The logo and the two number
 * labels are only checked for presence and are not kept. The first missing child ends the call
 * through missingView, which throws a NullPointerException naming its resource.
 */
package ui.changekeyboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.ActivityChangeKeyboardBinding

object ChangeKeyboardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityChangeKeyboardBinding {
    private val CHANGE_KEYBOARD_LAYOUT_ID: Int = R.layout.activity_change_keyboard

    override fun invoke(
        layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ActivityChangeKeyboardBinding {
        // The layout is always inflated detached, so inflate returns the layout root itself. Here
        // parent only lends layout params, and attaching happens below only when asked.
        val inflated: View = layoutInflater.inflate(CHANGE_KEYBOARD_LAYOUT_ID, parent, false)
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws.
            parent!!.addView(inflated)
        }
        val logoId = R.id.logo
        ViewBindings.findChildViewById<ImageView?>(inflated, logoId)
            ?: return missingView(inflated, logoId)

        // This fails with a ClassCastException unless the layout root is a ConstraintLayout.
        val root = inflated as ConstraintLayout
        val enableContainerId = R.id.tvEnableKeyboard
        val enableContainer: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout?>(inflated, enableContainerId)
                ?: return missingView(inflated, enableContainerId)

        val enableNumberId = R.id.tvNumberEnable
        ViewBindings.findChildViewById<TextView?>(inflated, enableNumberId)
            ?: return missingView(inflated, enableNumberId)

        val switchNumberId = R.id.tvNumberSwitch
        ViewBindings.findChildViewById<TextView?>(inflated, switchNumberId)
            ?: return missingView(inflated, switchNumberId)

        val switchContainerId = R.id.tvSwitchKeyboard
        val switchContainer: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout?>(inflated, switchContainerId)
                ?: return missingView(inflated, switchContainerId)

        return ActivityChangeKeyboardBinding(root, enableContainer, switchContainer)
    }

    /**
     * Returning Nothing lets each lookup use it after ?: as an early exit.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
