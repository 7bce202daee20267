package app.clipboard

import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import ia.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Fills the clipboard panel when it opens: the clips saved in the app database (ClipboardSaver
 * adds them) are read off the main thread and handed to ClipboardListCollector, which shows them
 * in [keyboard]'s list. Runs in [ime]'s scope.
 */
internal class ClipboardSyncCoroutine(
    @Suppress("UNUSED_PARAMETER") ime: KeyboardIMEV2,
    private val keyboard: ClipboardKeyboard,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow {
            emit((MainApplication.get().generatedComponent() as h).dataGraph.database().clipboardDao().getAll())
        }
            .flowOn(Dispatchers.IO)
            .collectLatest(ClipboardListCollector(keyboard, null) as suspend (List<ClipboardModel>) -> Unit)
    }
}
