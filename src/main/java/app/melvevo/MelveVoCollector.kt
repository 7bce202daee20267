/*
 * Observes the view model's allStickers flow and refreshes the recommended list through a new
 * RecommendedListUpdater for each emitted list.
 */
package app.melvevo

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment
import databinding.ThemeResultBinding
import kotlinx.coroutines.flow.collect

class MelveVoCollector(
    private val binding: ThemeResultBinding,
    private val fragment: MelveVoFragment
) {

    suspend fun collect() {
        fragment.viewModel.value.allStickers.collect { newItems ->
            RecommendedListUpdater(binding, fragment).update(newItems)
        }
    }
}
