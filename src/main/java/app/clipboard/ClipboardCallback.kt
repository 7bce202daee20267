package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel
import ia.SingletonCImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The clipboard panel's row actions; kind 0 copies the entry's text back onto the system
 * clipboard (ClipboardSaver stores no second entry for it), 2 types it into the editor, any other
 * kind deletes the entry from the history (the list follows the table, ClipboardSyncCoroutine).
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
            2 -> keyboard.currentInputConnection?.commitText(model.text, 1)
            else -> {
                keyboard.scope?.launch(Dispatchers.IO) {
                    (MainApplication.get().generatedComponent() as SingletonCImpl).dataGraph.database().clipboardDao().delete(model.time)
                }
            }
        }
    }
}
