/*
 * Hands out the change-keyboard binding inflater as a function value; every call returns the same
 * singleton object.
 */
package ui.changekeyboard

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ActivityChangeKeyboardBinding

object ChangeKeyboardInflaterProvider : () -> (LayoutInflater, ViewGroup?, Boolean) -> ActivityChangeKeyboardBinding {
    override fun invoke(): (LayoutInflater, ViewGroup?, Boolean) -> ActivityChangeKeyboardBinding {
        return ChangeKeyboardBindingInflater
    }
}
