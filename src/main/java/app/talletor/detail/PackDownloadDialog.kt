/*
 * Shows a bottom sheet after a pack is recorded as downloaded. The lazily inflated binding becomes
 * the dialog's content when the dialog is created. Once the dialog is shown, the title is set for
 * a kaomoji or a text-art pack, and the two buttons get PackDownloadClickListener with ids 0 and
 * 1.
 */
package app.talletor.detail

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.norletor.fonts.keyboard.stickers.theme.R
import qa.PackDownloadBinding

class PackDownloadDialog(
    val onDismiss: () -> Any = UnitLambda,
    val isKaomoji: Boolean = false,
) : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * The binding is inflated once per instance, on first access, and then reused.
     */
    private val binding by lazy { PackDownloadBinding.inflate(layoutInflater) }

    fun updateViews() {
        binding?.apply {
            titleText.text =
                if (this@PackDownloadDialog.isKaomoji) {
                    getString(R.string.you_ve_successfully_downloaded_your_new_kaomoji_pack)
                } else {
                    getString(R.string.you_ve_successfully_downloaded_your_new_text_art_pack)
                }
            primaryButton.setOnClickListener(PackDownloadClickListener(this@PackDownloadDialog, 0))
            secondaryButton.setOnClickListener(PackDownloadClickListener(this@PackDownloadDialog, 1))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), theme).apply {
            // The views are filled on show rather than at creation, after setContentView has
            // attached the binding root.
            setOnShowListener {
                updateViews()
            }
            // Detaching the root from any earlier parent avoids the IllegalStateException that
            // setContentView would throw if onCreateDialog ran again for this instance.
            try {
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setContentView(binding.root)
        }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
