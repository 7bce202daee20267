/*
 * Shows the debug dialog over the tracked activity, with at most one showing at a time. invoke
 * inflates the layout and connects the three buttons to DebugMenuClickListener with indexes 0, 1
 * and 2. It then stores the dialog in HakiDebugger and fills in the views just before show.
 */
package app.talralix

import android.app.AlertDialog
import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.core.JsonHolder
import app.brarolin.listeners.BraroLinSwitchListener
import com.norletor.fonts.keyboard.stickers.theme.R
import kotlin.jvm.internal.Lambda
import app.talralix.DebugMenuClickListener as DebugButtonListener
import app.talralix.DialogDismissListener as DebugDismissListener

class DebugDialogLauncher(
    arity: Int,
) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        // No dialog is built when there is no tracked activity or when that activity is finishing
        // or destroyed.
        val activity = ActivityTracker.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val existingDialog = HakiDebugger.dialog
        if (existingDialog?.isShowing == true) return

        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_debug, null)
        val dialog =
            AlertDialog.Builder(activity)
                .setTitle("Haki Debugger")
                .setView(dialogView)
                .setCancelable(true)
                .setNeutralButton("Haki Debugger", DebugButtonListener(activity, 0))
                .setPositiveButton("Admob", DebugButtonListener(activity, 1))
                .setNegativeButton("Applovin", DebugButtonListener(activity, 2))
                .setOnDismissListener(DebugDismissListener())
                .create()
        // The dialog is stored before show, so an invoke that arrives while it is visible finds it
        // through HakiDebugger.dialog and returns early.
        HakiDebugger.dialog = dialog

        setupComponents(dialogView)
        HakiDebugger.dialog?.show()
    }

    private fun setupComponents(dialogView: View?) {
        // The mediation label shows whatever ConfigSelector kind 1 last wrote to
        // JsonHolder.mediation.
        dialogView?.findViewById<TextView>(R.id.current_mediation)?.let {
            it.text = """Current Mediation: ${JsonHolder.mediation}"""
        }

        dialogView?.findViewById<Switch>(R.id.popupFullscreen)?.run {
            // Each switch starts from its stored HakiDebugger value, and the !! throws if that
            // value reads as null.
            isChecked = HakiDebugger.popupFullscreen!!
            setOnCheckedChangeListener(BraroLinSwitchListener(6))
        }

        dialogView?.findViewById<Switch>(R.id.popupInline)?.run {
            isChecked = HakiDebugger.popupInline!!
            setOnCheckedChangeListener(BraroLinSwitchListener(7))
        }
    }

    companion object {
        /**
         * A shared zero-arity instance, so callers do not need to create their own launcher.
         */
        val instance = DebugDialogLauncher(0)
    }
}
