package app.callbacks

import app.keyboard.item.ItemComponentLocal
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel

/** Runs once a key component is on disk; kind 2 puts the key image [item] on the preview keys. */
class ApplyItemCallback(
    private val kind: Int,
    private val viewModel: CustomizationViewModel,
    private val item: ItemComponentLocal,
) : (ItemComponentLocal) -> Unit {
    override fun invoke(applied: ItemComponentLocal) {
        when (kind) {
            2 -> viewModel.applyImageButton(item)
        }
    }
}
