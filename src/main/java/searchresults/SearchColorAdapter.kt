package searchresults

import clicklisteners.ClickableListAdapter
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.data.search.SearchColor
import com.norletor.phonekeyboard.data.search.SearchColorModel

/**
 * The colour chips of the search screen, each drawn as its round swatch over its name (or the square
 * clear icon over "Clear"); a tap on a colour hands it to [onColorClick], a tap on the clear icon
 * calls [onClearClick].
 */
class SearchColorAdapter(val onColorClick: (SearchColor) -> Unit, val onClearClick: () -> Unit = {}) : ClickableListAdapter<SearchColorModel>(18) {
    override fun label(item: SearchColorModel): String = item.model?.searchName.orEmpty()

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.image.setImageDrawable(items[position].getDrawable(holder.image.context))
        if (items[position].isNotColor) {
            holder.text.setText(R.string.search_clear)
            holder.root.setOnClickListener { onClearClick() }
        }
    }
}
