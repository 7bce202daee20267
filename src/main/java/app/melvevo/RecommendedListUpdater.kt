/*
 * Turns a new sticker list into AdModel2 items and loads them into the recommended RecyclerView's
 * adapter.
 */
package app.melvevo

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2
import databinding.ThemeResultBinding
import sticker.StickerInAppAdapter

class RecommendedListUpdater(
    private val binding: ThemeResultBinding,
    private val fragment: MelveVoFragment
) {

    fun update(newItems: List<Any>) {
        // This cast throws if the adapter is missing or is not a StickerInAppAdapter, so the
        // adapter must be set before updates arrive.
        val adapter = binding.rvRecommended.adapter as StickerInAppAdapter
        // An empty list leaves the current items on screen.
        if (newItems.isNotEmpty()) {
            val listAdModel2 = AdModel2.toListAdModel2(
                newItems,
                0,
                0,
                AdClickListener(fragment, 2)
            )
            adapter.items = listAdModel2
            // All rows are redrawn because items was replaced wholesale.
            adapter.notifyDataSetChanged()
        }
    }
}
