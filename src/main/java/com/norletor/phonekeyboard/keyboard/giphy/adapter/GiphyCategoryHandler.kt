package com.norletor.phonekeyboard.keyboard.giphy.adapter

import android.view.View
import com.giphy.sdk.ui.pagination.GPHContent
import com.norletor.fonts.keyboard.stickers.theme.databinding.KeyboardGiphyBinding
import com.norletor.phonekeyboard.keyboard.giphy.GiphyCategory
import com.norletor.phonekeyboard.keyboard.giphy.GiphyKeyboard

/**
 * A tap on a GIF category: [kind] 0 is a top category (it becomes the selected one, its children
 * fill the second row, shown only when there are some), 1 a child category (selected in the second
 * row). Either way the grid then shows the category's GIFs: the recents, the trending GIFs, or a
 * search for its query.
 */
internal class GiphyCategoryHandler(
    private val keyboard: GiphyKeyboard,
    private val binding: KeyboardGiphyBinding,
    private val kind: Int
) : (GiphyCategory) -> Unit {

    override fun invoke(category: GiphyCategory) {
        val adapter = (if (kind == 0) keyboard.categoryAdapter else keyboard.childCategoryAdapter) ?: return
        adapter.submitList(adapter.items.map { it.copy(isSelected = it.title == category.title && it.query == category.query) })
        if (kind == 0) {
            keyboard.childCategoryAdapter?.submitList(category.children.map { it.copy(isSelected = false) })
            binding.rvCategoryDetail.visibility = if (category.children.isEmpty()) View.GONE else View.VISIBLE
        }
        val content = when {
            category.isRecent == true -> GPHContent.recents
            category.isTrending == true || category.query.isBlank() -> GPHContent.trendingGifs
            else -> GPHContent.searchQuery(category.query)
        }
        binding.giphyGridView.setContent(content)
    }
}
