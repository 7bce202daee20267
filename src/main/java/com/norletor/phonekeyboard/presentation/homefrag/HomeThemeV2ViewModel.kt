package com.norletor.phonekeyboard.presentation.homefrag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.ThemeItem
import app.giphy.model.PexelsModel
import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import theme.ui.loadThemeList

/**
 * One theme category's page: the Pexels photos and Giphy GIFs found for [category], listed in
 * [items]. Each load asks for the results after those already fetched.
 */
@HiltViewModel
class HomeThemeV2ViewModel @Inject constructor(
    val repository: KeyboardRepository
) : ViewModel() {

    var category: KeyboardCategory? = null

    val items = MutableStateFlow<List<ThemeItem>>(emptyList())

    /** Every page of [items] fetched so far, in order: what the page's grid lists. */
    val fetchedItems = MutableStateFlow<List<ThemeItem>>(emptyList())

    /** Every Giphy result fetched so far; its size is the next search's offset. */
    val giphyModels = MutableStateFlow<List<GiphyModel>>(emptyList())

    /** Every Pexels result fetched so far; its size gives the next search's page. */
    val themeModels = MutableStateFlow<List<PexelsModel>>(emptyList())

    val loading = MutableStateFlow(false)

    /** The page being fetched: [loading] clears before its items are added, so a drag then starts no second one. */
    private var job: Job? = null

    fun load(category: KeyboardCategory) {
        if (job?.isActive == true) return
        loading.value = true
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                loadThemeList(this@HomeThemeV2ViewModel, category)
                fetchedItems.value = fetchedItems.value + items.value
                val fetched = items.value.map { it.item }
                giphyModels.value = giphyModels.value + fetched.filterIsInstance<GiphyModel>()
                themeModels.value = themeModels.value + fetched.filterIsInstance<PexelsModel>()
            } finally {
                loading.value = false
            }
        }
    }
}
