package com.norletor.phonekeyboard.presentation.themedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keyboard.repository.KeyboardRepository
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import themedetail.ApplyKeyboardCoroutine
import themedetail.ThemeInstalledCheckCoroutine
import themedetail.UpdateActionStateCoroutine

/**
 * The theme shown on the detail screen ([currentKeyboard]), whether it is installed, and the other
 * themes of its category ([themes]).
 */
@HiltViewModel
class ThemeDetailViewModel @Inject constructor(
    @JvmField val keyboardRepository: KeyboardRepository
) : ViewModel() {

    @JvmField
    val currentKeyboard = MutableStateFlow<KeyboardModel?>(null)

    @JvmField
    val isInstalled = MutableStateFlow(false)

    val themes = MutableStateFlow<List<KeyboardModel>>(emptyList())

    private var themesJob: Job? = null

    /** Shows [model] and lists the other themes of its category. */
    fun select(model: KeyboardModel) {
        currentKeyboard.value = model
        updateActionState()
        themesJob?.cancel()
        themesJob = viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                keyboardRepository.getKeyboards().filter { it.categoryId == model.categoryId && it.id != model.id }
            }
            themes.value = list
        }
    }

    /** Refreshes [isInstalled] for the current theme. */
    fun updateActionState() {
        viewModelScope.launch(Dispatchers.IO, block = UpdateActionStateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Whether the current theme is installed or one of the keyboards at hand. */
    suspend fun isThemeAvailable(): Boolean =
        withContext(Dispatchers.IO, ThemeInstalledCheckCoroutine(this, null) as suspend CoroutineScope.() -> Boolean)

    fun applyKeyboard(model: KeyboardModel) {
        viewModelScope.launch(Dispatchers.IO, block = ApplyKeyboardCoroutine(this, model, null) as suspend CoroutineScope.() -> Unit)
    }
}
