package app.keyboard.async

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import kotlinx.coroutines.CoroutineScope

class ImeBackgroundCollector(
    private val ime: KeyboardIMEV2,
) {
    suspend fun collectBackground(scope: CoroutineScope) {
        // Each backgroundState value is handed to RatingScoreEvent for this ime.
        ja.h.r(ime.viewModel.backgroundState, RatingScoreEvent(ime, null))
    }
}
