package com.norletor.phonekeyboard.presentation.drawtext

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.drawtext.DragState
import app.drawtext.LoadBackgroundsCoroutine
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Picks the background at this address on [viewModel]: the listed background with this address
 * (or a new one for it) becomes its backgroundState, which [startDragTracking] draws.
 */
fun String.launch(viewModel: DrawTextViewModel) {
    val url = this
    viewModel.backgroundState.value = viewModel.fillState.value
        .filterIsInstance<DrawTextBackgroundModel>()
        .firstOrNull { it.url == url }
        ?: DrawTextBackgroundModel(url = url)
}

/**
 * Follows the background the text is dragged over: each background picked is loaded and, as a
 * drawable, becomes selectedModelState. A background that fails to load leaves the last one.
 */
suspend fun DrawTextViewModel.startDragTracking() {
    backgroundState.filterNotNull().collectLatest { model ->
        val url = model.url ?: return@collectLatest
        val bitmap: Bitmap? = try {
            Glide.with(MainApplication.appContext()).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (bitmap != null) {
            selectedModelState.value = BitmapDrawable(MainApplication.appContext().resources, bitmap)
        }
    }
}

/** Follows the text: while it is blank there is nothing to drag, so the screen stays in editing. */
suspend fun DrawTextViewModel.startTextTracking() {
    textState.collect { text ->
        if (text.isBlank() && dragState.value.type != DragState.Editing) setDragState(DragState.Editing)
    }
}

/** Lists the backgrounds (fillState) and picks the first one. */
suspend fun DrawTextViewModel.loadBackgrounds() {
    val viewModel = this
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (LoadBackgroundsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
