/*
 * Starts a keyboard download. It sets openerState to true and runs the download hook, then
 * combines the model download flow with the font download flow and hands the combined values to
 * DownloadResultCollector with both callbacks.
 */
package keyboard.download

import app.image.FontDownloadCoroutine
import app.image.ImageUtils
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal suspend fun KeyboardViewModel.KeyboardDownloadCoroutine(
    download: () -> Unit,
    downloadResult: (Int) -> Unit,
    downloadKeyboard: KeyboardModel,
    isAdded: Boolean,
    onCompleteCallback: () -> Unit,
    onErrorCallback: () -> Unit
) {
    openerState.value = true
    download()
    val modelFlow = ImageUtils.modelDownloadFlow(
        downloadKeyboard,
        isAdded,
        ForwardingLambda(downloadResult)
    )
    val fontFlow = flow<Boolean> { FontDownloadCoroutine(downloadKeyboard) }
    // combine produces its first value only after both flows have emitted at least once.
    combine(modelFlow, fontFlow, DownloadResultCombiner(0))
        .collect(DownloadResultCollector(this, downloadKeyboard, onCompleteCallback, onErrorCallback, 0))
}
