package activation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.image.ShareUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.fonts.keyboard.stickers.theme.databinding.SheetActivateKeyboardBinding
import com.applovin.impl.mediation.debugger.ui.dialogs.i as SheetShowListener

/**
 * Asks the user to set the keyboard up: step 1 opens the system input-method settings to enable
 * it, step 2 the input-method picker to select it. Closes once the keyboard is enabled and the
 * default one. An inline ad is shown under the steps when the sheet appears.
 */
class ActivateKeyboardSheet : BottomSheetDialogFragment() {

    val binding: SheetActivateKeyboardBinding by lazy { SheetActivateKeyboardBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // The shared show listener (kind 1) logs the view, wires the steps and adds the ad.
            setOnShowListener(SheetShowListener(this@ActivateKeyboardSheet, 1))
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            setContentView(binding.root)
        }

    /** Shows which steps are done and wires the step buttons. */
    fun bindViews() {
        binding.tvActivateTitle.text = getString(R.string.please_enable_keyboard, getString(R.string.keyboard_name))
        binding.btnActivateEnable.isEnabled = !ShareUtils.isKeyboardEnabled()
        binding.btnActivateSelect.isEnabled = !ShareUtils.isKeyboardDefault()
        binding.btnActivateEnable.setOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        binding.btnActivateSelect.setOnClickListener {
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ShareUtils.isKeyboardEnabled() && ShareUtils.isKeyboardDefault()) {
            dismissAllowingStateLoss()
        } else if (dialog?.isShowing == true) {
            bindViews()
        }
    }
}
