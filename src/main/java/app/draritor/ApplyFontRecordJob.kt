/*
 * Records that a font has been applied and refreshes the shared font list. It saves the current
 * font name, and on a first application it bumps a counter and extends the applied list. It then
 * rebuilds the view model's models from each font's own applied and selected checks, refreshes,
 * and finally runs the callback on the main thread.
 */
package app.draritor

import app.fonts.FontCatalog
import app.image.AppPreferences
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyFontRecordJob(
    selectedFont: DrariTorModel,
    viewModel: HomeDrariTorViewModel,
    cancelCallback: () -> Unit
) {
    val fontModel = selectedFont.font
    AppPreferences.currentDrariTor = fontModel.name
    // The counter and applied list change only for a font not yet applied, so applying it again
    // changes neither.
    if (!selectedFont.hasBeenApplied) {
        val watchedCount = AppPreferences.fontsRewardedVideoCount + 1
        AppPreferences.fontsRewardedVideoCount = watchedCount
        // Once the counter reaches 5, every catalog font is marked applied. For example, a count
        // of 4 becomes 5 here and the whole catalog list is stored.
        if (AppPreferences.fontsRewardedVideoCount >= 5) {
            val defaultFont = FontCatalog.allFonts()
            val fontString = defaultFont.joinToString(separator = ",") { fontItem ->
                fontItem.name
            }
            AppPreferences.appliedDrariTor = fontString
        } else {
            // The name is added after a comma, so the stored list is comma separated and may begin
            // with an empty entry.
            AppPreferences.appliedDrariTor =
                AppPreferences.appliedDrariTor + "," + fontModel.name
        }
    }

    val updatedModels = viewModel.specialFonts.value.map { model ->
        model.copy(
            hasBeenApplied = model.font.hasBeenApplied(),
            isSelected = model.font.isSelected(),
        )
    }
    viewModel.specialFonts.value = updatedModels

    viewModel.refresh()

    // The callback runs on the main thread because this job may run on a background dispatcher.
    withContext(Dispatchers.Main) {
        cancelCallback()
    }
}
