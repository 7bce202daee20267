package com.norletor.phonekeyboard.presentation.theme.adapter

import androidx.lifecycle.ViewModel
import app.adapter.CategoryGrouper
import app.adapter.KeyboardListLoader
import app.adapter.SelectedKeyboardsLoader
import app.adapter.ThemeItem
import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.data.search.SearchColorModel
import com.norletor.phonekeyboard.data.search.SearchSuggestionMap
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The themes tab: the category tabs, the keyboards grouped by category, the hot themes, and the
 * search state (query, colour chips, suggestions, results) that the app/adapter loaders fill.
 */
@HiltViewModel
class HomeThemeViewModel @Inject constructor(
    val repository: KeyboardRepository
) : ViewModel() {

    val categories = MutableStateFlow<List<KeyboardCategory>>(emptyList())

    /** Each category's keyboards; category 0 holds them all. */
    val grouped = MutableStateFlow<MutableMap<KeyboardCategory, List<ThemeItem>>>(mutableMapOf())

    @JvmField
    val themesByCategory = MutableStateFlow<Map<KeyboardCategory, List<ThemeItem>>>(emptyMap())

    /** The hot themes named by the remote `feat_hotThemes` list. */
    val selectedKeyboards = MutableStateFlow<List<KeyboardModel>>(emptyList())

    val adItems = MutableStateFlow<List<ThemeItem>>(emptyList())

    val suggestions = MutableStateFlow<List<SearchSuggestionMap>>(emptyList())

    val searchColors = MutableStateFlow<List<SearchColorModel>>(emptyList())

    val searchQuery = MutableStateFlow("")

    val items = MutableStateFlow<List<ThemeItem>>(emptyList())

    val loadedItems = MutableStateFlow<List<ThemeItem>>(emptyList())

    val results = MutableStateFlow<List<ThemeItem>>(emptyList())

    val loading = MutableStateFlow(false)

    /** Lists every keyboard, then groups them by the categories held. */
    suspend fun loadViewModel() {
        KeyboardListLoader.load(this)
        CategoryGrouper.group(this)
    }

    suspend fun updateSelectedKeyboards() {
        SelectedKeyboardsLoader.load(this)
    }
}
