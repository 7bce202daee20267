package emoji

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * The emoji panel's tab bar: each category by its tab emoji, the shown one marked. A tap hands
 * the tab to [onCategoryClick]; the tabs' text takes the colour [tintColor] gives (the theme's).
 */
class SuggestionAdapter(
    private val onCategoryClick: (Any) -> Unit,
    private val tintColor: () -> Int,
) : DiffAdapter() {

    class TabHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun diffCallback(): DiffUtil.ItemCallback<Any> = TabDiff

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TabHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard_main, parent, false) as TextView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = currentList[position] as EmojiCategoryEvent
        val label = (holder as TabHolder).label
        label.text = event.content.icon
        label.isSelected = event.isSelected
        label.setTextColor(ColorStateList.valueOf(tintColor()))
        label.alpha = if (event.isSelected) 1f else 0.5f
        label.setOnClickListener { onCategoryClick(event) }
    }

    private object TabDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            (oldItem as EmojiCategoryEvent).content.name == (newItem as EmojiCategoryEvent).content.name

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
