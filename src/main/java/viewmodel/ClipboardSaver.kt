package viewmodel

import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.keyboard.clipboard.ClipboardModel
import ia.SingletonCImpl
import keyboard.download.KeyboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a copied text to the clipboard history (the app database's ClipboardModel table), unless
 * the history holds it already (a text copied back from the history's own copy button).
 */
class ClipboardSaver(
    @Suppress("UNUSED_PARAMETER") viewModel: KeyboardViewModel,
    private val model: ClipboardModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = (MainApplication.get().generatedComponent() as SingletonCImpl).dataGraph.database().clipboardDao()
        if (dao.getAll().none { it.text == model.text }) dao.insert(model)
    }
}
