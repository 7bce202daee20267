package customize

import app.keyboard.item.ComponentType
import app.keyboard.item.ItemComponentLocal
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The customization pages' lists, read from custom_component.json through the view model's
 * repository. Key backgrounds and fonts go by the component type; the NORMAL components by the
 * prefix of their name (Effect_, Sound_, Lens_).
 */

fun loadKeyBackgrounds(viewModel: CustomizationViewModel) {
    viewModel.selectedKeyBackgroundState.value = viewModel.repository.loadComponents(ComponentType.KEY)
}

fun loadKeyFonts(viewModel: CustomizationViewModel) {
    viewModel.selectedKeyFontState.value = viewModel.repository.loadComponents(ComponentType.FONT)
}

fun loadIcons(viewModel: CustomizationViewModel) {
    viewModel.selectedIconState.value = loadNamed(viewModel, "Effect_")
}

fun loadSounds(viewModel: CustomizationViewModel) {
    viewModel.selectedSoundState.value = loadNamed(viewModel, "Sound_")
}

fun loadPopups(viewModel: CustomizationViewModel) {
    viewModel.selectedPopupState.value = loadNamed(viewModel, "Lens_")
}

private fun loadNamed(viewModel: CustomizationViewModel, prefix: String): List<ItemComponentLocal> =
    viewModel.repository.loadComponents(ComponentType.NORMAL).filter { it.item.name.startsWith(prefix) }

/**
 * Downloads [item]'s files if needed, showing it as downloading in [stateFlow] meanwhile. On
 * success it becomes the only selected entry of the list and [onApplied] gets it; on failure it
 * is shown as not downloaded and nothing is applied.
 */
suspend fun applyItemComponent(
    item: ItemComponentLocal,
    onApplied: ((ItemComponentLocal) -> Unit)?,
    stateFlow: MutableStateFlow<List<ItemComponentLocal>>,
    viewModel: CustomizationViewModel,
) {
    fun same(other: ItemComponentLocal) = other.item.name == item.item.name
    viewModel.f = true
    try {
        stateFlow.value = stateFlow.value.map { if (same(it)) it.copy(isDownloading = true) else it }
        val downloaded = item.downloadFiles()
        stateFlow.value = stateFlow.value.map {
            if (same(it)) {
                it.copy(isDownloading = false, isDownloaded = downloaded, isSelected = downloaded)
            } else if (downloaded) {
                it.copy(isSelected = false)
            } else {
                it
            }
        }
        if (downloaded) {
            onApplied?.invoke(item.copy(isDownloaded = true, isSelected = true))
        }
    } finally {
        viewModel.f = false
    }
}
