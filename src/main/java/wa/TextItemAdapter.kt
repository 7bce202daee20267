package wa

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/**
 * The category bar of a text panel (text art or kaomoji), each category by its title. A tap on a
 * category hands it to [onSelect] and the one selected before to [onDeselect]; a tap on the
 * selected category only deselects it.
 */
class TextItemAdapter(
    private val onSelect: (ImageTextCategories) -> Unit,
    private val onDeselect: (ImageTextCategories) -> Unit,
) : ListAdapter<ImageTextCategories, TextItemAdapter.CategoryHolder>(CategoryDiff) {

    class CategoryHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    private var selected: ImageTextCategories? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard_main, parent, false) as TextView)

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = getItem(position)
        holder.label.text = category.textTitle ?: category.category
        holder.label.isSelected = category.category == selected?.category
        holder.label.setOnClickListener {
            val previous = selected
            if (previous != null) onDeselect(previous)
            if (previous?.category == category.category) {
                selected = null
            } else {
                selected = category
                onSelect(category)
            }
            notifyItemRangeChanged(0, itemCount)
        }
    }

    object CategoryDiff : DiffUtil.ItemCallback<ImageTextCategories>() {
        override fun areItemsTheSame(oldItem: ImageTextCategories, newItem: ImageTextCategories) =
            oldItem.category == newItem.category

        override fun areContentsTheSame(oldItem: ImageTextCategories, newItem: ImageTextCategories) =
            oldItem == newItem
    }
}
