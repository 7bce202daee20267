package pc

import app.databinding.ThemePreviewBinding
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment

/**
 * A merged Runnable whose body is picked by [kind]. Kind 1 runs 500 ms after the theme preview
 * finished loading: if the screen is still in front, its apply button is the one control to press
 * next and takes the focus; the user applies the theme by pressing it.
 */
class l_2(
    val binding: ThemePreviewBinding,
    val fragment: ThemePreviewFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // A screen left during the delay does nothing.
                if (fragment.isResumed && binding.applyButton.isEnabled) {
                    binding.applyButton.requestFocus()
                }
            }
        }
    }
}
