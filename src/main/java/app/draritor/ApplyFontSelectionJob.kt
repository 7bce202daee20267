/*
 * Toggles a font's favorite status in a stored string of names, each followed by a comma. It then
 * rebuilds the view model's models from each font's favorite check, refreshes, and saves the fonts
 * on the main thread.
 */
package app.draritor

import app.image.AppPreferences
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyFontSelectionJob(
    selectedFont: DrariTorModel,
    viewModel: HomeDrariTorViewModel
) {
    val fontModel = selectedFont.font
    if (selectedFont.isFavorite) {
        // Remove favorite
        AppPreferences.favoriteDrariTor =
            AppPreferences.favoriteDrariTor.split(",")
                .filter { it.isNotEmpty() && it != fontModel.name }
                .joinToString("") { "$it," }
    } else {
        // Add favorite
        AppPreferences.favoriteDrariTor =
            AppPreferences.favoriteDrariTor + fontModel.name + ","
    }
    val updatedModels = viewModel.specialFonts.value.map { model ->
        model.copy(isFavorite = model.font.isFavorite())
    }
    viewModel.specialFonts.value = updatedModels

    viewModel.refresh()

    withContext(Dispatchers.Main) {
        persistFonts()
    }
}
