/*
 * Exposes sticker group packs as a read-only StateFlow. It starts as an empty list and is filled
 * from init by collecting the repository's flow on the IO dispatcher.
 */
package com.norletor.phonekeyboard.presentation.sticker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import app.keyboard.repository.KeyboardRepository

class HomeStickerViewModel(
    private val repository: KeyboardRepository,
) : ViewModel() {
    private val allState = MutableStateFlow<List<StickerModel>>(emptyList())
    public val allUiDataFlow = allState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // emitAll keeps collecting for as long as viewModelScope lives, so each new emission
            // from the repository replaces the list.
            allState.emitAll(repository.getStickerGroupsPacks())
        }
    }
}
