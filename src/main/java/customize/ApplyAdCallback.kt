package customize

import ads.result.AdResult
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import app.image.modelDir
import app.image.saveBitmapAsPng
import java.io.File
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * After the Apply interstitial: the customized keyboard (the model with the chosen background,
 * GIF, keys and key text colour, in the custom category) is stored on the device with its preview as
 * thumbnail, becomes the keyboard in use and the result screen opens. Without a model nothing is
 * applied.
 */
class ApplyAdCallback(private val fragment: CustomizationFragment) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        val viewModel = fragment.viewModel
        val model = viewModel.keyboardModelFlow.value ?: return
        // A picture picked on the screen replaces the theme's colour, which is drawn over the image.
        val picked = viewModel.backgroundPathFlow.value?.takeIf { it != model.keyboardBackground.image }
        val background = model.keyboardBackground.copy(
            image = viewModel.backgroundPathFlow.value ?: model.keyboardBackground.image,
            colorString = if (picked != null) null else model.keyboardBackground.colorString,
            gifImage = viewModel.gifPathFlow.value ?: model.keyboardBackground.gifImage,
        )
        val textColor = String.format("#%08X", viewModel.styleFlow.value.fontColor)
        val repository = ViewModelProvider(fragment.requireActivity())[ActivityViewModel::class.java].repository
        val custom = model.copy(
            categoryId = KeyboardModel.CUSTOM_CATEGORY_ID,
            keyboardBackground = background,
            keyTextColor = textColor,
        )
        // The preview is kept as the custom theme's thumbnail.png in its own folder, where its
        // list item and the keyboard look for it; so are the key images of a chosen key component.
        val folder = File(custom.modelDir()).apply { mkdirs() }
        viewModel.styleFlow.value.keyState.item?.let { keys ->
            File(keys.localPath).takeIf { it.isDirectory }?.copyRecursively(folder, overwrite = true)
        }
        fragment.binding?.keyboardPanel?.takeIf { it.width > 0 && it.height > 0 }?.let { panel ->
            saveBitmapAsPng(panel.drawToBitmap(), File(folder, "thumbnail.png"))
        }
        repository.applyKeyboard(custom)
        NavigationErrors.navigateSafely(fragment, R.id.themeResulFragment)
    }
}
