package com.norletor.phonekeyboard.presentation.melvevo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keyboard.repository.KeyboardRepository
import app.melvevo.AllStickersLoader
import app.melvevo.RecommendedStickersLoader
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The result screen's data: every sticker pack, and the first packs to recommend. */
class MelveVoViewModel(
    val repository: KeyboardRepository,
) : ViewModel() {

    /** Every sticker pack known here; empty until loaded. */
    val allStickers = MutableStateFlow<List<Any>>(emptyList())

    /** The packs recommended under the result (at most 13); empty until loaded. */
    val recommendedStickers = MutableStateFlow<List<StickerModel>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            AllStickersLoader(this@MelveVoViewModel).load()
            RecommendedStickersLoader(this@MelveVoViewModel).load()
        }
    }
}
