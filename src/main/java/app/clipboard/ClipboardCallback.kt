package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel

/**
 * The clipboard panel's row actions; kind 0 copies the entry's text back onto the system
 * clipboard, any other kind takes the entry out of the panel's list.
 */
internal class ClipboardCallback(
    private val keyboard: ClipboardKeyboard,
    private val kind: Int,
) : (ClipboardModel) -> Unit {
    override fun invoke(model: ClipboardModel) {
        when (kind) {
            0 -> {
                val manager = keyboard.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                manager?.setPrimaryClip(ClipData.newPlainText("clipboard", model.text))
            }
            else -> {
                val adapter = keyboard.adapter ?: return
                adapter.differ.submitList(adapter.differ.currentList.filter { it.time != model.time })
            }
        }
    }
}
