package app.keyboard.async

import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import combiners.StateCombiner
import kotlinx.coroutines.CoroutineScope

class ImeCategoryCombiner(
    private val ime: KeyboardIMEV2,
) {
    suspend fun combineCategories(scope: CoroutineScope) {
        // categoryState and backgroundState are joined by StateCombiner(7). Each result goes to
        // StickerListSubmitter, which gets no ime.
        val categories = ok.z_2(
            ime.viewModel.categoryState,
            ime.viewModel.backgroundState,
            StateCombiner(7, null),
        )
        ja.h.r(categories, StickerListSubmitter(2, null))
    }
}
