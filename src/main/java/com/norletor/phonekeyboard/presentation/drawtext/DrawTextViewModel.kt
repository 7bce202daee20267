package com.norletor.phonekeyboard.presentation.drawtext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.drawtext.DragState as DragType
import app.drawtext.DrawTextDataState
import app.logging2.ColorItem
import android.graphics.Color
import android.view.Gravity
import textbackground.DrawTextAction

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

    val alignmentState = MutableStateFlow<List<ColorItem>>(DEFAULT_COLORS.map { ColorItem(it, it == Color.WHITE) } + ColorItem(Color.WHITE, type = ColorItem.TYPE_PICKER))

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


    /** The text's alignment, one of [ALIGNMENTS]. */
    val textAlignState = MutableStateFlow(Gravity.CENTER)

    /** The text's opacity, one of [OPACITIES]. */
    val opacityState = MutableStateFlow(1f)

    /**
     * A draw-text button: Done ends editing (the text can be dragged), Edit starts it, Size,
     * Align and Opacity step the font size (1 to [MAX_FONT_SIZE]), the alignment and the
     * opacity on to the next value, wrapping round.
     */
    fun onAction(action: DrawTextAction) {
        when (action) {
            DrawTextAction.Done -> setDragState(DragType.Dragging)
            DrawTextAction.Edit -> setDragState(DragType.Editing)
            DrawTextAction.Size -> fontSizeState.value = fontSizeState.value % MAX_FONT_SIZE + 1
            DrawTextAction.Align ->
                textAlignState.value = ALIGNMENTS[(ALIGNMENTS.indexOf(textAlignState.value) + 1) % ALIGNMENTS.size]
            DrawTextAction.Opacity ->
                opacityState.value = OPACITIES[(OPACITIES.indexOf(opacityState.value) + 1) % OPACITIES.size]
        }
    }

    companion object {
        const val MAX_FONT_SIZE = 8
        val ALIGNMENTS = listOf(Gravity.CENTER, Gravity.START, Gravity.END)
        val OPACITIES = listOf(1f, 0.75f, 0.5f, 0.25f)
        /** The text colours offered, white (the first choice) first; the picker entry follows them. */
        val DEFAULT_COLORS = listOf(
            Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY, ColorItem.NONE_COLOR,
        )
    }
}
