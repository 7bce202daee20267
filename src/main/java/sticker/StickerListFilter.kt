/*
 * Publishes the cached categories without the one whose id matches the selected sticker; with no
 * selection, every cached category is kept.
 */
package sticker

import com.norletor.phonekeyboard.presentation.sticker.StickerDetailViewModel

class StickerListFilter(
    private val viewModel: StickerDetailViewModel,
) {
    suspend fun filter() {
        val repository = viewModel.repository
        val cached = repository.getCachedCategories()
        val selected = viewModel.sticker
        val filtered = cached.filter { selected == null || it.id != selected.id }
        viewModel.itemsState.value = filtered.toList()
    }
}
