package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import app.logging2.ColorItem
import com.norletor.phonekeyboard.databinding.FragmentCustomizationColorBinding
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel

/**
 * The colour tab's callbacks: kind 0 puts the emitted swatches in the list, kind 1 makes a tapped
 * swatch the key text colour.
 */
class CustomizationColorCallback(
    private val fragment: CustomizationColorFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.adapter?.submitList(value as List<ColorItem>)
            else -> (fragment.viewModel() as CustomizationViewModel).setKeyboardColor((value as ColorItem).color)
        }
    }
}

/** Gives the colour tab's binding inflater. */
object ColorBindingInflaterProvider : () -> ((LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationColorBinding) {
    override fun invoke(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationColorBinding =
        FragmentCustomizationColorBinding::inflate
}
