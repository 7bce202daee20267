/*
 * Runs once as a coroutine body for the keyboard service. It reads the current primary clip and
 * saves its text through ClipboardSaver on the view model's IO scope, unless this is the first
 * clip seen. After a short wait it registers the service as a clip change listener.
 */
package app.keyboard.async

import kotlinx.coroutines.launch

import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import kotlinx.coroutines.CoroutineScope
import viewmodel.ClipboardSaver

class ClipboardMonitor(
    private val keyboard: KeyboardIMEV2,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = monitor(scope)

    suspend fun monitor(scope: CoroutineScope) {
        try {
            val ime = keyboard
            // Without a clipboard manager the run ends here and no listener is registered.
            val service = ime.clipboardManager ?: return
            val clip = service.getPrimaryClip()
            // Only the first item of the clip is read; an empty or text-less clip saves nothing
            // but still reaches the registration step.
            val item = clip?.getItemAt(0)
            val text = item?.getText()
            if (text != null && text.length > 0) {
                // The clip found on the first run is skipped, later ones are saved
                if (ime.clipboardPrimed) {
                    val viewModel = ime.viewModel
                    val model = ClipboardModel(text.toString())
                    viewModel.coroutineScope.launch(
                        kotlinx.coroutines.Dispatchers.IO,
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        ClipboardSaver(viewModel, model, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    ime.clipboardPrimed = true
                }
            }
            kotlinx.coroutines.delay(500L)
            service.addPrimaryClipChangedListener(ime)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
