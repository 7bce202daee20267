/*
 * Handles taps on the two steps of the change-keyboard screen. Each tap logs its event twice: once
 * directly through StringUtils and once as a PreviewLogEffect launched on an IO scope. It then
 * acts only if that step is unfinished. The enable step sets pendingEnable in JsonHolder's
 * settings, shows a toast and opens the system input-method settings. The switch step opens the
 * input-method picker and then shows a toast.
 */
package ui.changekeyboard

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.AppContext
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.changekeyboard.ChangeKeyboardFragment
import utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import app.image.ShareUtils
import kotlinx.coroutines.Dispatchers
import app.view.ViewScopes
import storage.JsonHolder
import analytics.Analytics
import app.preview.PreviewLogEffect as EnableClickAction
import app.preview.PreviewLogEffect as SwitchClickAction

// kind 0 handles the "enable keyboard" step, any other value the "switch keyboard" step
class ChangeKeyboardClickListener(private val fragment: ChangeKeyboardFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                StringUtils.logEvent(Analytics.get(), "scEnable_Enable_Click")
                // The scope is new on every click and built only from Dispatchers.IO, so nothing
                // ties it to the fragment's lifecycle.
                ViewScopes.launchInScope(
                    CoroutineScope(Dispatchers.IO), EnableClickAction("scEnable_Enable_Click", null, null)
                )
                if (!ShareUtils.isKeyboardEnabled()) {
                    // The flag is set before the settings screen opens, and this listener never
                    // clears it.
                    JsonHolder.getInstance().getSettings().pendingEnable = true
                    AppContext.showToast(
                        AppContext.context().getString(
                            R.string.please_enable_keyboard, fragment.getString(R.string.keyboard_name)
                        )
                    )
                    // Opens the system screen that lists input methods, so the user can enable
                    // this one there.
                    fragment.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                }
            }

            else -> {
                StringUtils.logEvent(Analytics.get(), "scEnable_Switch_Click")
                ViewScopes.launchInScope(
                    CoroutineScope(Dispatchers.IO), SwitchClickAction("scEnable_Switch_Click", null, null)
                )
                if (!ShareUtils.isInputMethodSelected()) {
                    // requireActivity throws when the fragment is detached. That failure, or any
                    // failure of the picker call, is only printed, and the toast is then skipped.
                    try {
                        val inputMethodManager =
                            fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showInputMethodPicker()
                        AppContext.showToast(
                            AppContext.context().getString(
                                R.string.please_select_keyboard,
                                fragment.getString(R.string.keyboard_name)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
