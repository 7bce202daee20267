/*
 * Shows category names as padded TextViews. PageChangeListener sets selected when the pager moves,
 * and collectThemeTabs sets showTitle when the categories change. Setting showTitle redraws
 * everything, while setting selected redraws only the old and new rows.
 */
package theme.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory

/** The row of category names above the pages; a tap hands [listener] the category's position. */
class ThemeListAdapter : RecyclerView.Adapter<ThemeListAdapter.TitleViewHolder>() {

    class TitleViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    var showTitle: List<KeyboardCategory> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: ((Any) -> Unit)? = null

    /** The position of the page on show; its name is marked selected. */
    var selected: Int = 0
        set(value) {
            // For example, moving from page 2 to page 5 notifies rows 2 and 5; setting the same
            // value notifies that one row twice.
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    override fun getItemCount(): Int = showTitle.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val title = TextView(parent.context)
        // 12dp converted to pixels: at density 2.0 this gives 24px at the sides and 12px at the
        // top and bottom.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        title.setPadding(padding, padding / 2, padding, padding / 2)
        return TitleViewHolder(title)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.title.text = showTitle[position].name
        // isSelected lets a state-list colour or drawable mark the current page's name, and it is
        // refreshed on every bind.
        holder.title.isSelected = position == selected
        // The position is read at click time, so it reflects the row's current place; it arrives
        // as Any, and TabThemeCallback casts it to Int for the pager.
        holder.title.setOnClickListener { listener?.invoke(holder.bindingAdapterPosition) }
    }
}
