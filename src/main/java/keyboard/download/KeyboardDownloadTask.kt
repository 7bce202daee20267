package keyboard.download

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.CoroutineScope

/**
 * The theme download started from the keyboard (KeyboardLoader) as a coroutine body: runs the view
 * model's KeyboardDownloadCoroutine with the caller's callbacks: KeyboardLoader hands the failure
 * callback (its onSuccess then onError) before the success one (its onSuccess alone). The
 * callbacks may return any value; it is dropped.
 */
class KeyboardDownloadCoroutine(
    private val viewModel: KeyboardViewModel,
    private val download: () -> Any?,
    private val downloadKeyboard: KeyboardModel,
    private val isAdded: Boolean,
    private val downloadResult: (Int) -> Any?,
    private val onErrorCallback: () -> Any?,
    private val onCompleteCallback: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.KeyboardDownloadCoroutine(
            { download() },
            { result -> downloadResult(result) },
            downloadKeyboard,
            isAdded,
            { onCompleteCallback() },
            { onErrorCallback() },
        )
    }
}
