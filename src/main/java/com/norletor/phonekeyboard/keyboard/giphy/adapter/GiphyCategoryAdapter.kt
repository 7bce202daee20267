package com.norletor.phonekeyboard.keyboard.giphy.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import clicklisteners.ClickableListAdapter
import com.norletor.phonekeyboard.keyboard.giphy.GiphyCategory

/** The GIF panel's category chips, each shown by its title (the selected one in bold); a tap hands the category to [onCategoryClick]. */
class GiphyCategoryAdapter(val onCategoryClick: (GiphyCategory) -> Unit) : ClickableListAdapter<GiphyCategory>(3) {
    override fun label(item: GiphyCategory): String = item.title

    /** Chips in a row: each as wide as its title, with some room around it. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        super.onCreateViewHolder(parent, viewType).apply {
            root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val pad = (8 * root.resources.displayMetrics.density).toInt()
            root.setPadding(pad * 2, pad, pad * 2, pad)
        }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val selected = items[position].isSelected
        holder.root.isSelected = selected
        holder.text.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
