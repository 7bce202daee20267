package com.norletor.phonekeyboard.keyboard.giphy.adapter

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GPHGridCallback
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardGiphyBinding
import com.norletor.phonekeyboard.keyboard.giphy.GiphyKeyboard

/**
 * The GIF grid's callback: a picked GIF is typed into the editor as the address of its original
 * rendition. The grid keeps its own results, so their count changes nothing else.
 */
internal class GiphyGridCallback(
    private val keyboard: GiphyKeyboard,
    private val binding: KeyboardGiphyBinding
) : GPHGridCallback {

    override fun contentDidUpdate(resultCount: Int) {
    }

    override fun didSelectMedia(media: Media) {
        val url = media.images.original?.gifUrl ?: media.url ?: return
        keyboard.mOnKeyboardActionListener?.onText(url)
    }
}
