/*
 * Shows feedback reasons as rows, each with a radio button that mirrors the item's isSelected flag
 * and a title. A click reports only the row's position, so a row's check changes only after a new
 * list with an updated item is submitted. ReasonDiff matches rows by title and redraws any row
 * whose title or selection changed.
 */
package ob

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R

/** The feedback reasons, one checkable row each; a tap hands the row's position to [onItemClick]. */
class FeedbackAdapter(
    private val onItemClick: (Int) -> Unit
) : ListAdapter<FeedbackItem, FeedbackAdapter.ReasonHolder>(ReasonDiff) {

    class ReasonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radio: RadioButton = view.findViewById(R.id.rbReason)
        val title: TextView = view.findViewById(R.id.tvReason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonHolder =
        ReasonHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_reason, parent, false))

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.radio.isChecked = item.isSelected
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind, because rows can
            // move after binding; NO_POSITION during a pending update or removal is dropped.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClick(index)
        }
    }

    private object ReasonDiff : DiffUtil.ItemCallback<FeedbackItem>() {
        override fun areItemsTheSame(oldItem: FeedbackItem, newItem: FeedbackItem): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: FeedbackItem, newItem: FeedbackItem): Boolean =
            oldItem == newItem
    }
}
