/*
 * Loads stickers from the repository's data source and publishes at most the first 13 as
 * recommended stickers.
 */
package app.melvevo

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoViewModel

class RecommendedStickersLoader(private val model: MelveVoViewModel) {

    suspend fun load() {
        val repo = model.repository
        val list = repo.stickerDataSource.getStickers().toList()
        
        // A list of 13 or more keeps indices 0 to 12, so 20 stickers become 13 while 5 stay 5.
        val finalList = if (!(list.size < 13)) {
            list.subList(0, 13)
        } else {
            list
        }
        
        model.recommendedStickers.value = finalList
    }
}
