/*
 * Holds the screen state for the sticker detail view. It keeps the selected sticker, which the
 * fragment sets from its arguments. It also keeps the suggested sticker list, written by the
 * fragment and observed through itemsFlow, and a champion state that starts at Idle and makes the
 * fragment refresh its buttons.
 */
package com.norletor.phonekeyboard.presentation.sticker

import androidx.lifecycle.ViewModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.keyboard.repository.KeyboardRepository
import state.StickerState

class StickerDetailViewModel(
    val repository: KeyboardRepository,
) : ViewModel() {
    /*** Selected keyboard */
    var sticker: StickerModel? = null

    /**
     * Kept public and mutable because the fragment writes the reloaded list here directly.
     */
    val itemsState = MutableStateFlow<List<StickerModel>>(emptyList())
    val itemsFlow = itemsState.asStateFlow()

    private val championState = MutableStateFlow<StickerState>(StickerState.Idle)
    val championUiDataFlow = championState.asStateFlow()
}
