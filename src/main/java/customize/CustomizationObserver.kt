package customize

import app.image.NavigationErrors
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The customization screen's observers. kind 0 (back press): leaves the screen. kind 1 (the
 * keyboard model): the preview keyboard draws it, its chosen key style (drawn keys or image buttons)
 * put back over the model's key drawings. kind 2 (the volume): the volume slider follows.
 */
class CustomizationObserver(private val fragment: CustomizationFragment, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() {
        NavigationErrors.navigateBack(fragment)
    }

    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            1 -> if (value is KeyboardModel) binding.keyboardView.run { keyboardModel = value; buttonConfiguration = buttonConfiguration }
            2 -> if (value is Float && binding.sliderVolume.value != value) binding.sliderVolume.value = value
        }
    }
}
