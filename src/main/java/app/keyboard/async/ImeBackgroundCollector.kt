/*
 * Collects the view model's backgroundState for the keyboard service and hands each value to an
 * EmojiListSubmitter.
 */
package app.keyboard.async

import kotlinx.coroutines.flow.collectLatest
import app.keyboard.async.EmojiListSubmitter as RatingScoreEvent

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import kotlinx.coroutines.CoroutineScope

class ImeBackgroundCollector(
    private val ime: KeyboardIMEV2,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectBackground(scope)

    suspend fun collectBackground(scope: CoroutineScope) {
        // collectLatest cancels a still-running submitter when a newer background value arrives,
        // so only the latest one finishes.
        ime.viewModel.backgroundState.collectLatest(RatingScoreEvent(ime, null) as suspend (Any?) -> Unit)
    }
}
