package nativeads

import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2

/**
 * A list with ad entries between its items; a tap on an item row hands the item to [onAdClick].
 * Ad entries (no data) show nothing here and take no clicks.
 */
class AdItemAdapter(val onAdClick: (Any) -> Unit) : ClickableListAdapter<AdModel2<*>>(19) {
    override fun label(item: AdModel2<*>): String = item.data?.toString().orEmpty()

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (items[position].isAd) holder.root.setOnClickListener(null)
    }
}
