package keyboard.download

import kotlinx.coroutines.CoroutineScope

/** The service's launch form of [SelectFirstItemCoroutine]: lists the themes and selects the first. */
class SelectFirstItemCoroutine(
    private val viewModel: KeyboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SelectFirstItemCoroutine()
}

/** Keeps the selection on a listed theme: when the list no longer holds it, the first is selected. */
class ObserveStateCoroutine(
    private val viewModel: KeyboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.allItemsState.collect { items ->
            if (viewModel.selectedItemState.value !in items) viewModel.selectedItemState.value = items.firstOrNull()
        }
    }
}
