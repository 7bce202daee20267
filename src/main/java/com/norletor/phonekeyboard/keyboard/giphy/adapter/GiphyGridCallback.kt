package com.norletor.phonekeyboard.keyboard.giphy.adapter

import android.content.ClipDescription
import android.net.Uri
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.image.FileUtils
import app.image.downloadUrlFile
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.views.GPHGridCallback
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardGiphyBinding
import com.norletor.phonekeyboard.keyboard.giphy.GiphyKeyboard
import java.io.File
import kotlinx.coroutines.launch

/**
 * The GIF grid's callback: a picked GIF goes to an editor that accepts GIFs (its content MIME
 * types, as the service's onStartInput checks) as the GIF itself: downloaded into the cache and
 * committed as content through the app's FileProvider. Any other editor gets the address of its
 * original rendition as text. The grid keeps its own results, so their count changes nothing else.
 */
internal class GiphyGridCallback(
    private val keyboard: GiphyKeyboard,
    private val binding: KeyboardGiphyBinding
) : GPHGridCallback {

    override fun contentDidUpdate(resultCount: Int) {
    }

    override fun didSelectMedia(media: Media) {
        val url = media.images.original?.gifUrl ?: media.url ?: return
        val editor = keyboard.editorInfo
        if (editor == null || EditorInfoCompat.getContentMimeTypes(editor).none { ClipDescription.compareMimeTypes(it, "image/gif") }) {
            keyboard.mOnKeyboardActionListener?.onText(url)
            return
        }
        val file = File(keyboard.context.cacheDir, "gif/${media.id}.gif")
        file.parentFile?.mkdirs()
        keyboard.scope?.launch {
            if (!downloadUrlFile(url, file, this).await()) return@launch
            val connection = keyboard.currentInputConnection ?: return@launch
            val content = InputContentInfoCompat(FileUtils.getUriForFile(keyboard.context, file),
                ClipDescription(media.title ?: media.id, arrayOf("image/gif")), Uri.parse(url))
            InputConnectionCompat.commitContent(connection, editor, content, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null)
        }
    }
}
