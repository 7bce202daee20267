/*
 * Copies a selected keyboard model as a custom theme through the fragment's view model. It then
 * makes the theme's image directory and opens the customization screen with the copy.
 */
package app.giphy.ui

import androidx.core.os.bundleOf
import app.image.ImageUtils
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.io.File

class CustomizeLambda(
    val fragment: GiphyThemeFragment,
) : Function1<KeyboardModel, Unit> {
    override fun invoke(keyboardModel: KeyboardModel) {
        val convertedFromGiphy = fragment.viewModel.copyAsCustomTheme(keyboardModel)
        // mkdir creates only the last path level, and its false result is ignored.
        File(ImageUtils.modelDir(convertedFromGiphy)).mkdir()
        // The bundle value is a Pair of the converted model and null.
        NavigationErrors.navigate(
            fragment = fragment,
            fragmentId = R.id.customizationFragment,
            bundle = bundleOf("CUSTOM_KEYBOARD_MODEL" to (convertedFromGiphy to null))
        )
    }
}
