package com.norletor.phonekeyboard.presentation.homefont

import androidx.lifecycle.ViewModel
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * State of the special fonts (DrariTor) tab: the fonts with their favourite, applied and
 * selected flags. The font jobs rewrite [specialFonts] and then call [refresh] so that the list
 * is drawn again.
 */
class HomeDrariTorViewModel : ViewModel() {

    val specialFonts = MutableStateFlow<List<DrariTorModel>>(emptyList())

    private val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One event per [refresh] call. */
    val events = refreshEvents.asSharedFlow()

    fun refresh() {
        refreshEvents.tryEmit(Unit)
    }
}
