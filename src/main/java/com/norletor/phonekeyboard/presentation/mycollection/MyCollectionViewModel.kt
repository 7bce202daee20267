package com.norletor.phonekeyboard.presentation.mycollection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keyboard.repository.KeyboardRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What the user has: the keyboards stored on the device, then the sticker packs downloaded. */
class MyCollectionViewModel @Inject constructor(private val repository: KeyboardRepository) : ViewModel() {

    /** The names shown, empty until [load] has read them. */
    val items = MutableStateFlow<List<String>>(emptyList())

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            items.value = repository.getInstalledKeyboards().map { it.name } +
                repository.localDataSource.dao.getAllSticker().map { it.name }
        }
    }
}
