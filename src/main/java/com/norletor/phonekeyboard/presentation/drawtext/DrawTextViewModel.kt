package com.norletor.phonekeyboard.presentation.drawtext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.drawtext.DragState as DragType
import app.drawtext.DrawTextDataState

class DrawTextViewModel : ViewModel() {

    /**
     * The state starts as Dragging. setDragState replaces the whole state object rather than
     * mutating it.
     */
    val dragState = MutableStateFlow(DrawTextDataState(DragType.Dragging)) // draw text state

    val dragStateFlow = dragState.asStateFlow()

    val textState = MutableStateFlow("")

    val selectedModelState = MutableStateFlow<Any?>(null)

    val selectedModelFlow = selectedModelState.asStateFlow()

    val alignmentState = MutableStateFlow<List<Any>>(emptyList())

    val alignmentFlow = alignmentState.asStateFlow()

    val fillState = MutableStateFlow<List<Any>>(emptyList())

    val fillFlow = fillState.asStateFlow()

    val rotationState = MutableStateFlow(0F)

    val rotationFlow = rotationState.asStateFlow()

    val fontSizeState = MutableStateFlow(4)

    val fontSizeFlow = fontSizeState.asStateFlow()

    val indexState = MutableStateFlow(-1)

    val indexFlow = indexState.asStateFlow()

    val backgroundState = MutableStateFlow<DrawTextBackgroundModel?>(null)

    /**
     * Three independent IO coroutines start on construction. All of them are cancelled when
     * viewModelScope ends as the ViewModel is cleared.
     */
    init {
        viewModelScope.launch (Dispatchers.IO){
            startDragTracking()
        }

        viewModelScope.launch(Dispatchers.IO){
            startTextTracking()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadBackgrounds()
        }
    }

    fun openUrl(url: String) = url.launch(this)

    fun setDragState(dragType: DragType)  {
        dragState.value = DrawTextDataState(dragType)
    }

}
