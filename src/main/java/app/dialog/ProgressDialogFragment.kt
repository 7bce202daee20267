/*
 * Shows a bare progress spinner in a dialog, cancelable only when constructed with isInteractive
 * true.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * A spinner over the screen while work runs; [isInteractive] lets the user dismiss it.
 */
class ProgressDialogFragment(private val isInteractive: Boolean = false) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is recreated, super.onCreate restores cancelability from the saved
        // state. The flag is therefore applied only on first creation.
        if (savedInstanceState == null) isCancelable = isInteractive
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the spinner visible. dialog is null when the
        // fragment is not shown as a dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FrameLayout(inflater.context).apply { addView(ProgressBar(inflater.context)) }
    }
}
