package com.norletor.phonekeyboard.presentation.recommended

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One loaded page of a recommended row: the items it was loaded from. */
class ListPager<T>(val pagingSource: List<T>)

/**
 * Content of the recommended sheet: themes and sticker packs from the catalogues (without the
 * ones the user already has) and the themes of one category.
 */
class RecommendedViewModel(
    private val repository: KeyboardRepository,
) : ViewModel() {

    /** The last theme page loaded; null before the first. */
    var themePager: ListPager<KeyboardModel>? = null
        private set

    private val themeState = MutableStateFlow<ListPager<KeyboardModel>?>(null)

    /** Emits each time a theme page has been loaded into [themePager]. */
    val themeFlow: Flow<ListPager<KeyboardModel>> = themeState.filterNotNull()

    /** The last sticker page loaded by [getSticker]; null before. */
    var stickerPager: ListPager<StickerModel>? = null
        private set

    private val stickerState = MutableStateFlow<ListPager<StickerModel>?>(null)

    /** Emits each time a sticker page has been loaded into [stickerPager]. */
    val stickerFlow: Flow<ListPager<StickerModel>> = stickerState.filterNotNull()

    private val categoryThemeState = MutableStateFlow<List<KeyboardModel>>(emptyList())

    /** The themes of the category asked for by [getThemeByCategory]. */
    val categoryThemeFlow: StateFlow<List<KeyboardModel>> = categoryThemeState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val page = ListPager(repository.getKeyboards())
            themePager = page
            themeState.value = page
        }
    }

    /** Loads the sticker catalogue into [stickerPager]; [stickerFlow] tells when it is there. */
    fun getSticker() {
        viewModelScope.launch(Dispatchers.IO) {
            val page = ListPager(repository.getCachedCategories())
            stickerPager = page
            stickerState.value = page
        }
    }

    /** Loads the themes of [categoryId] into [categoryThemeFlow]. */
    fun getThemeByCategory(categoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            categoryThemeState.value = repository.getKeyboards().filter { it.categoryId == categoryId }
        }
    }

    /** [themes] without the themes the user already installed or made. */
    suspend fun getThemeWithoutMyTheme(themes: List<KeyboardModel>): List<KeyboardModel> {
        val mine = withContext(Dispatchers.IO) { repository.getInstalledKeyboards().map { it.id }.toSet() }
        return themes.filter { it.id !in mine && !it.isCustom() }
    }

    /** [stickers] without the packs the user already downloaded. */
    suspend fun getStickerWithoutMySticker(stickers: List<StickerModel>): List<StickerModel> {
        val mine = withContext(Dispatchers.IO) { repository.localDataSource.dao.getAllSticker().map { it.id }.toSet() }
        return stickers.filter { it.id !in mine }
    }
}
