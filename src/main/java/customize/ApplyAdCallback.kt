package customize

import ads.result.AdResult
import app.image.AppPreferences
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * After the Apply interstitial: the customized keyboard (the model with the chosen background,
 * GIF and key text colour, in the custom category) becomes the keyboard in use and the result
 * screen opens. Without a model nothing is applied.
 */
class ApplyAdCallback(private val fragment: CustomizationFragment) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        val viewModel = fragment.viewModel
        val model = viewModel.keyboardModelFlow.value ?: return
        val background = model.keyboardBackground.copy(
            image = viewModel.backgroundPathFlow.value ?: model.keyboardBackground.image,
            gifImage = viewModel.gifPathFlow.value ?: model.keyboardBackground.gifImage,
        )
        val textColor = String.format("#%08X", viewModel.styleFlow.value.fontColor)
        AppPreferences.currentKeyboardModel.value = model.copy(
            categoryId = KeyboardModel.CUSTOM_CATEGORY_ID,
            keyboardBackground = background,
            keyTextColor = textColor,
        )
        NavigationErrors.navigateSafely(fragment, R.id.themeResulFragment)
    }
}
