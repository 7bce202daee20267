package customize

import com.google.android.material.slider.Slider
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import databinding.FragmentCustomizationBinding

/** The key text alpha (0..255); the label shows it as a percentage of the slider's range. */
class TextAlphaSliderListener(
    private val fragment: CustomizationFragment,
    private val binding: FragmentCustomizationBinding,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val alpha = value.toInt()
        fragment.viewModel.textAlphaState.value = alpha
        fragment.viewModel.setTextAlpha(alpha)
        binding.tvTextAlphaValue.text = (value * 100f / slider.valueTo).toInt().toString()
    }
}
