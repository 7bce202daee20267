package app.draritor

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel
import java.io.File

/**
 * The draw-text (quote image) screen's state that its listeners share: the view model, the
 * dragged text's grab offset ([textStartX], [textStartY]) and the press's down and up times
 * ([selectedId], -1 while no press is in progress, and [lastUpdateTime]).
 */
class DrawTextFragment : Fragment() {

    val viewModel: DrawTextViewModel by viewModels()

    var textStartX = 0f

    var textStartY = 0f

    var selectedId = -1L

    var lastUpdateTime = 0L

    /**
     * The document picker that FontActionHandler opens (request code [SAVE_REQUEST_CODE]) returns
     * the place the user chose: the image it saved in the cache is copied there.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != SAVE_REQUEST_CODE || resultCode != Activity.RESULT_OK || uri == null) return
        val context = context ?: return
        val file = File(context.cacheDir, "bitmap.png")
        if (!file.exists()) return
        context.contentResolver.openOutputStream(uri)?.use { output ->
            file.inputStream().use { input -> input.copyTo(output) }
        }
    }

    companion object {
        const val SAVE_REQUEST_CODE = 999
    }
}
