/*
 * Fills selectedKeyboards once with the stored keyboards named in the comma-separated hotThemes
 * preference, in the order the preference lists them.
 */
package app.adapter

import app.config.AppPreferences
import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

internal object SelectedKeyboardsLoader {
    suspend fun load(viewModel: HomeThemeViewModel) {
        if (viewModel.selectedKeyboards.value.isNotEmpty()) return

        val newList = ArrayList<KeyboardModel>()

        val available = viewModel.repository.keyboardStore.getKeyboards()

        val hotThemes = AppPreferences.feat_hotThemes!!.split(",")
        // Names with no matching keyboard are skipped, and for each name only the first keyboard
        // with it is taken.
        for (key in hotThemes) {
            available.firstOrNull { it.name == key }?.let { newList.add(it) }
        }
        viewModel.selectedKeyboards.value = newList
    }
}
