/*
 * Holds the feedback screen's state in three flows: the reason list, the typed text and the picked
 * image Uri. Each flow is exposed read-only, while its mutable twin stays public so the fragment
 * can write to it. The reason list is built once, at creation, from five string resources, all
 * unselected; the selection then lives only in this list.
 */
package com.norletor.phonekeyboard.presentation.feedback

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ob.FeedbackItem

@HiltViewModel
class FeedbackViewModel @Inject constructor() : ViewModel() {

    val _items = MutableStateFlow<List<FeedbackItem>>(emptyList())
    val items: StateFlow<List<FeedbackItem>> = _items.asStateFlow()

    val _feedbackText = MutableStateFlow("")
    val feedbackText: StateFlow<String> = _feedbackText.asStateFlow()

    val _feedbackImageUri = MutableStateFlow<Uri?>(null)
    val feedbackImageUri: StateFlow<Uri?> = _feedbackImageUri.asStateFlow()

    /**
     * Titles are read once through the application context, so they keep the language in use when
     * this view model was created.
     */
    init {
        _items.value = listOf(
            MainApplication.context.getString(R.string.keyboard_not_working),
            MainApplication.context.getString(R.string.text_display_error),
            MainApplication.context.getString(R.string.lack_of_font),
            MainApplication.context.getString(R.string.lack_of_sticker),
            MainApplication.context.getString(R.string.others)
        ).map { FeedbackItem(it, false) }
    }
}
