package com.norletor.phonekeyboard.presentation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppPreferences
import app.keyboard.repository.KeyboardRepository
import app.search.SearchItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.phonekeyboard.data.search.SearchThemeMapping
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Search screen state: the query text, whether a search is running, and the results (keyboards
 * whose theme mapping matches the query, then Pexels photos, then Giphy GIFs).
 */
class SearchViewModel @Inject
internal constructor(
    val repository: KeyboardRepository,
) : ViewModel() {

    val query = MutableStateFlow("")

    /** True while a search runs. */
    val state = MutableStateFlow(false)

    val results = MutableStateFlow<List<SearchItem>>(emptyList())

    private var searchJob: Job? = null

    /** A new search cancels the one still running; an empty query clears the results. */
    fun search(text: String) {
        query.value = text
        searchJob?.cancel()
        if (text.isBlank()) {
            results.value = emptyList()
            state.value = false
            return
        }
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            state.value = true
            try {
                val names = matchedThemeNames(text)
                // A failed keyboard load leaves only the photo and GIF results.
                val keyboards = if (names.isEmpty()) emptyList() else try {
                    repository.remoteDataSource.loadKeyboardModels().filter { it.name in names }
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
                val photos = repository.searchPexelsByQuery(1, text)
                val gifs = repository.searchGiphyByQuery(0, text)
                // The repository answers a cancelled search with empty lists: they don't replace the newer search's.
                ensureActive()
                results.value = keyboards.map { SearchItem.Keyboard(it) } + photos.map { SearchItem.Pexels(it) } + gifs.map { SearchItem.Giphy(it) }
            } finally {
                // A cancelled search leaves the flag to the search that replaced it.
                if (isActive) state.value = false
            }
        }
    }

    /** Theme names whose keyword or colour terms contain a word of the query, ignoring case. */
    private fun matchedThemeNames(text: String): Set<String> {
        val mappings = AppPreferences.feat_searchThemeMapping?.let {
            try {
                Gson().fromJson<List<SearchThemeMapping>>(it, object : TypeToken<List<SearchThemeMapping>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: emptyList()
        val words = text.trim().lowercase().split(" ").filter { it.isNotEmpty() }
        return mappings.filter { mapping ->
            (mapping.keySearchMap + mapping.colorSearchMap).any { term -> words.any { term.lowercase().contains(it) } }
        }.map { it.themeName }.toSet()
    }
}
