/*
 * Shows plain strings as TextView rows, replacing and redrawing the whole list on each submit
 * instead of diffing it.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletor.fonts.keyboard.stickers.theme.R

/**
 * A list of texts (kaomoji, text art); a tap hands the text to onItemClick.
 */
class TextListAdapter(
    val onItemClick: (String) -> Any?,
) : RecyclerView.Adapter<TextListAdapter.TextHolder>() {

    private var texts: List<String> = emptyList()

    class TextHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    @SuppressLint("NotifyDataSetChanged")
    fun submit(items: List<String>) {
        // A copy is kept, so later changes to the caller's list do not shift rows until submit is
        // called again.
        texts = items.toList()
        // Every row is rebound, which also rewires each click to the row's new text.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextHolder =
        TextHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keyboard_main, parent, false) as TextView)

    override fun getItemCount(): Int = texts.size

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        val text = texts[position]
        holder.label.text = text
        holder.label.setOnClickListener { onItemClick(text) }
    }
}
