package app.keyboard.async

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import kotlinx.coroutines.CoroutineScope
import viewmodel.ClipboardSaver

class ClipboardMonitor(
    private val keyboard: KeyboardIMEV2,
) {
    suspend fun monitor(scope: CoroutineScope) {
        try {
            val ime = keyboard
            // Without a clipboard manager, the listener is never registered.
            val service = ime.clipboardManager ?: return
            val clip = service.getPrimaryClip()
            // Only the first clip item is read. Empty or missing text saves nothing, but the
            // listener is still added.
            val item = clip?.getItemAt(0)
            val text = item?.getText()
            if (text != null && text.length > 0) {
                // The clip found on the first run is skipped, later ones are saved
                if (ime.clipboardPrimed) {
                    val viewModel = ime.viewModel
                    val model = ClipboardModel(text.toString())
                    com.bumptech.glide.d_2.Y(
                        viewModel.coroutineScope,
                        lk.o0_2.c_3,
                        0,
                        ClipboardSaver(viewModel, model, null),
                        2
                    )
                } else {
                    ime.clipboardPrimed = true
                }
            }
            d3.a_2.C(500L)
            // The ime itself is the listener, so later clipboard changes reach KeyboardIMEV2
            // directly.
            service.addPrimaryClipChangedListener(ime)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
