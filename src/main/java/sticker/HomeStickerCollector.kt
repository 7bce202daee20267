package sticker

import androidx.lifecycle.ViewModelProvider
import com.norletor.phonekeyboard.presentation.sticker.HomeStickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows every sticker pack list the view model emits in the sticker tab's list. The view model is
 * the fragment's own (same store, same factory).
 */
class HomeStickerCollector(
    private val fragment: HomeStickerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = ViewModelProvider(fragment)[HomeStickerViewModel::class.java]
        viewModel.allUiDataFlow.collect { packs ->
            (fragment.binding?.recyclerView?.adapter as? HomeStickerAdapter)?.submitList(packs)
        }
    }
}
