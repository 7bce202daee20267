/*
 * Copies the repository's cached categories into the view model's allStickers value, which
 * MelveVoCollector observes.
 */
package app.melvevo

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoViewModel

class AllStickersLoader(private val model: MelveVoViewModel) {

    suspend fun load() {
        val repo = model.repository
        val list = repo.getCachedCategories().toList()
        model.allStickers.value = list
    }
}
