/*
 * Shows fonts or themes as single TextView rows inflated from item_keyboard_main, holding them
 * untyped in an AsyncListDiffer. submitItems drops null entries before handing the list over, and
 * a null list clears every row.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * A list of the keyboard's fonts or themes shown by name (NotifyFontListCoroutine and
 * NotifyThemeListCoroutine hand it the lists); a tap hands the item to onItemClick.
 */
class ItemAdapter(
    private val onItemClick: (Any) -> Any? = {},
) : RecyclerView.Adapter<ItemAdapter.ItemHolder>() {

    private val differ = AsyncListDiffer(this, ItemDiff)

    class ItemHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    fun submitItems(items: List<*>?) {
        differ.submitList(items?.filterNotNull())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard_main, parent, false) as TextView)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = differ.currentList[position]
        // Any item that is not a KeyboardModel is labelled with its toString().
        holder.label.text = (item as? KeyboardModel)?.displayedName ?: item.toString()
        holder.label.setOnClickListener { onItemClick(item) }
    }

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and content both rest on equals, so an item that compares equal is never
         * rebound, and one that does not is treated as a new row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
