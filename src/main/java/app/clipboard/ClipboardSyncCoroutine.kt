package app.clipboard

import androidx.room.InvalidationTracker
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardKeyboard
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import ia.SingletonCImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Fills the clipboard panel when it opens and keeps it in step: the clips saved in the app
 * database (ClipboardSaver adds them, the panel's delete removes them) are read off the main thread
 * at once and again after each change of the ClipboardModel table, and handed to
 * ClipboardListCollector, which shows them in [keyboard]'s list. Runs in [ime]'s scope.
 */
internal class ClipboardSyncCoroutine(
    @Suppress("UNUSED_PARAMETER") ime: KeyboardIMEV2,
    private val keyboard: ClipboardKeyboard,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = (MainApplication.get().generatedComponent() as SingletonCImpl).dataGraph.database()
        callbackFlow {
            val observer = object : InvalidationTracker.Observer("ClipboardModel") {
                override fun onInvalidated(tables: Set<String>) {
                    trySend(Unit)
                }
            }
            database.invalidationTracker.addObserver(observer)
            send(Unit)
            awaitClose { database.invalidationTracker.removeObserver(observer) }
        }
            .map { database.clipboardDao().getAll() }
            .flowOn(Dispatchers.IO)
            .collectLatest(ClipboardListCollector(keyboard, null) as suspend (List<ClipboardModel>) -> Unit)
    }
}
