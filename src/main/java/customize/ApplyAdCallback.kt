package customize

import ads.result.AdResult
import android.graphics.Bitmap
import android.graphics.Canvas
import app.customization.KeyStyle
import app.keyboard.item.ItemComponentLocal
import com.norletor.phonekeyboard.keyboard.main.CustomizationKeyboard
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
 * thumbnail and the chosen drawn keys, effect and sound, becomes the keyboard in use and the result
 * screen opens. Without a model nothing is applied.
 */
class ApplyAdCallback(private val fragment: CustomizationFragment) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        val viewModel = fragment.viewModel
        val model = viewModel.keyboardModelFlow.value ?: return
        val folder = File(model.modelDir()).apply { mkdirs() }
        // The background picture and GIF are kept in the theme's folder under their file names, as a
        // theme names its files, so that customizing this theme again finds them there.
        fun keep(path: String?, name: String) = path?.let { File(it) }?.takeIf { it.isFile }
            ?.let { if (it.parentFile == folder) it.name else it.copyTo(File(folder, name + "." + it.extension), overwrite = true).name } ?: path
        // A picture picked on the screen replaces the theme's colour, which is drawn over the image.
        val picked = viewModel.backgroundPathFlow.value?.takeIf { it != model.keyboardBackground.image }
        val background = model.keyboardBackground.copy(
            image = keep(viewModel.backgroundPathFlow.value ?: model.keyboardBackground.image, "background"),
            colorString = if (picked != null) null else model.keyboardBackground.colorString,
            gifImage = keep(viewModel.gifPathFlow.value ?: model.keyboardBackground.gifImage, "background_gif"),
        )
        // The theme keeps its own key text colour unless one was chosen on the Colours tab.
        val style = viewModel.styleFlow.value
        val textColor = if (style.fontColorChosen) String.format("#%08X", style.fontColor) else model.keyTextColor
        val repository = ViewModelProvider(fragment.requireActivity())[ActivityViewModel::class.java].repository
        val custom = model.copy(
            categoryId = KeyboardModel.CUSTOM_CATEGORY_ID,
            keyboardBackground = background,
            keyTextColor = textColor,
        )
        // The preview is kept as the custom theme's thumbnail.png in its own folder, where its
        // list item and the keyboard look for it; so are the key images of a chosen key component.
        viewModel.styleFlow.value.keyState.item?.let { keys ->
            File(keys.localPath).takeIf { it.isDirectory }?.copyRecursively(folder, overwrite = true)
        }
        fragment.binding?.keyboardView?.let { saveDrawnKey(it, viewModel.styleFlow.value.keyState.keyStyle, folder) }
        // The chosen effect and sound, where the keyboard reads them.
        selectedFile(viewModel.selectedIconFlow.value)?.copyTo(File(folder, "effect.png"), overwrite = true)
        selectedFile(viewModel.selectedSoundFlow.value)?.copyTo(File(folder, "sound.mp3"), overwrite = true)
        fragment.binding?.keyboardPanel?.takeIf { it.width > 0 && it.height > 0 }?.let { panel ->
            saveBitmapAsPng(panel.drawToBitmap(), File(folder, "thumbnail.png"))
        }
        repository.applyKeyboard(custom)
        NavigationErrors.navigateSafely(fragment, R.id.themeResulFragment)
    }

    /** The first file of the chosen component of a list, once on disk. */
    private fun selectedFile(items: List<ItemComponentLocal>): File? = items.find { it.isSelected }
        ?.let { item -> item.item.listFile.firstOrNull()?.let { File(item.localPath, it) } }?.takeIf { it.isFile }

    /**
     * A drawn key shape (the Keys tab) is kept as key_default.png, the key background the applied
     * model names: the preview's letter key, at a letter key's size and with the chosen alpha.
     */
    private fun saveDrawnKey(keyboard: CustomizationKeyboard, keyStyle: KeyStyle?, folder: File) {
        keyStyle ?: return
        val key = keyboard.mKeys.firstOrNull { it.kind == 0 && it.width > 0 && it.rowHeight > 0 } ?: return
        val drawable = keyboard.createKeyBackground(0, false) ?: return
        val bitmap = Bitmap.createBitmap(key.width, key.rowHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, key.width, key.rowHeight)
        drawable.alpha = keyStyle.alphaText
        drawable.draw(Canvas(bitmap))
        saveBitmapAsPng(bitmap, File(folder, "key_default.png"))
    }
}
