/*
 * A ListAdapter over ImageTextCategories. Submitted lists are diffed by category key through
 * CategoryDiff, and each row is one inflated category card. Every row reports the single view type
 * VIEW_TYPE_CATEGORY, which SpanLookup compares against to give a row one grid column.
 */
package talletor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import kotlinx.coroutines.CoroutineScope

/**
 * The text-art category grid: each category by its title and its first text art; a tap hands the
 * category to [onCategoryClick]. [scope] is the screen's scope, which the list's work runs in.
 */
class ZipCoroutine(
    val scope: CoroutineScope,
    private val onCategoryClick: (ImageTextCategories) -> Unit
) : ListAdapter<ImageTextCategories, ZipCoroutine.CategoryHolder>(CategoryDiff) {

    /**
     * The title and sample views are found once per holder.
     */
    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvCategoryTitle)
        val sample: TextView = view.findViewById(R.id.tvCategorySample)
    }

    /**
     * SpanLookup makes any type other than this one full-width, so a new row type added here would
     * span the whole grid.
     */
    override fun getItemViewType(position: Int): Int = VIEW_TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_talle_tor_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = getItem(position)
        // The title falls back to the category key when textTitle is null or blank; for example, a
        // title of "  " shows category instead.
        holder.title.text = category.textTitle?.takeIf { it.isNotBlank() } ?: category.category
        // A category with an empty texts list shows an empty sample line.
        holder.sample.text = category.texts.firstOrNull().orEmpty()
        holder.itemView.setOnClickListener { onCategoryClick(category) }
    }

    /**
     * Rows are matched by their category string, so a changed title or texts rebinds the row in
     * place instead of removing and inserting it; change detection relies on ImageTextCategories
     * equality.
     */
    private object CategoryDiff : DiffUtil.ItemCallback<ImageTextCategories>() {
        override fun areItemsTheSame(oldItem: ImageTextCategories, newItem: ImageTextCategories): Boolean =
            oldItem.category == newItem.category

        override fun areContentsTheSame(oldItem: ImageTextCategories, newItem: ImageTextCategories): Boolean =
            oldItem == newItem
    }

    companion object {
        const val VIEW_TYPE_CATEGORY = 0
    }
}
