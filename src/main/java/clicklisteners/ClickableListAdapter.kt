package clicklisteners

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A plain list whose rows show an item's picture ([image], loaded with Glide), if any, above its
 * text ([label]); a tap on a row goes through [ActionClickListener] with action [action], this adapter
 * as its target and [payload] of the item as what was clicked.
 */
abstract class ClickableListAdapter<T>(private val action: Int) :
    RecyclerView.Adapter<ClickableListAdapter.RowHolder>() {

    class RowHolder(val root: LinearLayout, val image: ImageView, val text: TextView) :
        RecyclerView.ViewHolder(root)

    var items: List<T> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    /** The row's text. */
    protected open fun label(item: T): String = item.toString()

    /** The row's picture (an address, file or resource id), or null for a text row. */
    protected open fun image(item: T): Any? = null

    /** What the click listener receives for [item]. */
    protected open fun payload(item: T): Any? = item

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // The picture above, its label below it.
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val text = TextView(context)
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return RowHolder(root, image, text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val picture = image(item)
        // A picture is a thumbnail as tall as a theme card's (96dp), so Glide sizes it to that.
        holder.image.layoutParams = holder.image.layoutParams.apply {
            height = if (picture != null) (96 * holder.image.resources.displayMetrics.density).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (picture != null) {
            Glide.with(holder.image).load(picture).into(holder.image)
        } else {
            Glide.with(holder.image).clear(holder.image)
        }
        holder.text.text = label(item)
        holder.root.setOnClickListener(ActionClickListener(action, this, payload(item)))
    }
}
