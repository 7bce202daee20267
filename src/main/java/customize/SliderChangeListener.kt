/*
 * Stores every value change in the view model field for its kind, including changes made in code.
 * The corner radius goes through toInt, so 7.9 gives 7, and any kind above 2 writes the volume
 * state.
 */
package customize

import com.google.android.material.slider.Slider
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/** kind 0 brightness, 1 blur radius, 2 key corner radius, 3 key sound volume. */
class SliderChangeListener(private val fragment: CustomizationFragment, private val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.brightnessState.value = value
            1 -> viewModel.blurRadiusState.value = value
            2 -> viewModel.setCornerRadius(value.toInt())
            else -> viewModel.sliderValueState.value = value
        }
    }
}
