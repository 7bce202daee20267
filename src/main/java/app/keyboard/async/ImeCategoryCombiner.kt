/*
 * Pairs the view model's categoryState and backgroundState through StateCombiner kind 7 and passes
 * each combined value to StickerListSubmitter kind 2.
 */
package app.keyboard.async

import kotlinx.coroutines.flow.collectLatest

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import combiners.StateCombiner
import kotlinx.coroutines.CoroutineScope

class ImeCategoryCombiner(
    private val ime: KeyboardIMEV2,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = combineCategories(scope)

    suspend fun combineCategories(scope: CoroutineScope) {
        // combine emits only after both flows have a value, then again whenever either changes.
        val categories = kotlinx.coroutines.flow.combine(
            ime.viewModel.categoryState,
            ime.viewModel.backgroundState,
            StateCombiner(7, null) as suspend (Any?, Any?) -> Any?,
        )
        // A newer pair cancels the unfinished submit.
        categories.collectLatest(StickerListSubmitter(2, null) as suspend (Any?) -> Unit)
    }
}
