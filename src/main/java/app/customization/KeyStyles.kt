package app.customization

import app.keyboard.item.ItemComponentLocal
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.io.File

typealias KeyType = keys.KeyType

/**
 * A drawn key: its [type] (shape: square, rounded or circle corners, [cornerRadius] in dp) and
 * colours, with the border width and key text alpha (0..255) the sliders and colour lists change.
 */
data class KeyStyle(
    val type: KeyType,
    val backgroundColor: Int,
    val strokeColor: Int,
    val textColor: Int,
    val textStrokeColor: Int,
    val strokeWidth: Int = 2,
    val cornerRadius: Int = type.ordinal * 12,
    val alphaText: Int = 255,
) : java.io.Serializable {
    companion object {
        /**
         * The key map a drawn key style starts from: empty, so every key is drawn on the default key
         * background (key_default.png, the drawn shape Apply saves) with its label as text.
         */
        fun defaultKeys(): Map<Int, KeyboardModel.KeyBackground> = emptyMap()
    }
}

/** The Keys tab's choice: an image-button [item] or a drawn [keyStyle], and the shape list's [selectedIndex]. */
data class KeyStyleState(
    val item: ItemComponentLocal? = null,
    val keyStyle: KeyStyle? = null,
    val selectedIndex: Int = 0,
)

/** What the Keys tab shows. */
data class KeysUiState(val keysState: KeyStyleState = KeyStyleState())

/**
 * Runs once a font component is on disk; kind 1 makes it the chosen font and puts its file where
 * the keyboard reads key fonts (filesDir/fonts), named by the model, so the preview and the applied
 * theme draw their keys with it.
 */
class FontApplyCallback(private val viewModel: CustomizationViewModel, private val kind: Int) : (ItemComponentLocal) -> Unit {
    override fun invoke(item: ItemComponentLocal) {
        when (kind) {
            1 -> {
                viewModel.selectItem(item)
                val font = item.item.listFile.firstOrNull()?.let { File(item.localPath, it) }?.takeIf { it.isFile } ?: return
                val keyFont = "${item.item.name}_${font.name}"
                font.copyTo(File(MainApplication.appContext().filesDir, "fonts/$keyFont"), overwrite = true)
                viewModel.keyboardModelState.value = viewModel.keyboardModelState.value?.copy(keyFont = keyFont)
            }
        }
    }
}
