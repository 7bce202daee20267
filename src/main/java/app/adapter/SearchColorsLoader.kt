/*
 * Loads the search color list from the searchColor preference, which holds JSON that Gson parses
 * into SearchColor entries.
 */
package app.adapter

import app.config.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.search.SearchColor
import com.norletor.phonekeyboard.data.search.SearchColorModel
import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel

internal object SearchColorsLoader {
    suspend fun load(viewModel: HomeThemeViewModel) {
        // Colors already loaded are kept, so parsing runs only while the list is empty.
        if (viewModel.searchColors.value.isNotEmpty()) return

        viewModel.searchColors.value = (MainApplication.getInstance().let { AppPreferences.feat_searchColor }?.let { strColors ->
            try {
                val gson = Gson()
                val type = object : TypeToken<List<SearchColor>>() {}.type
                val searchColors = gson.fromJson<List<SearchColor>>(strColors, type)
                val colors = searchColors.map { SearchColorModel(it) }.toMutableList()
                // A default-constructed entry always goes first, so two parsed colors become three
                // entries.
                colors.add(0, SearchColorModel())
                colors
            } catch (e: Exception) {
                e.printStackTrace()
                // Malformed JSON is logged and, like a missing preference, leaves an empty list,
                // so a later call tries again.
                null
            }
        } ?: listOf())
    }
}
