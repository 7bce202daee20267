/*
 * Shows a theme list, given at construction, as recommended cards. Each card shows the theme's
 * name and a Glide-loaded preview whose URL comes from previewUrl with forWallpaper false.
 * submitList swaps the whole list and redraws every row, since there is no diffing.
 */
package theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.previewUrl
import com.bumptech.glide.Glide
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Themes of one category as preview cards; a tap passes the theme to [clickListener]. The list is
 * replaced by [submitList].
 */
class KeyboardThemeAdapter(
    items: List<KeyboardModel>,
    private val clickListener: (KeyboardModel) -> Unit,
) : RecyclerView.Adapter<KeyboardThemeAdapter.Holder>() {

    /**
     * The constructor argument seeds this field, and only submitList replaces it; the caller's
     * list is held by reference.
     */
    private var items: List<KeyboardModel> = items

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivRecommendedCard)
        val caption: TextView = view.findViewById(R.id.tvRecommendedCard)
    }

    fun submitList(list: List<KeyboardModel>) {
        items = list
        // Every row is rebound with no per-item change animations, whatever the size of the
        // change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val theme = items[position]
        holder.caption.text = theme.name
        Glide.with(holder.image).load(theme.previewUrl(forWallpaper = false)).into(holder.image)
        // The listener is set again on each bind so that it captures this row's theme.
        holder.itemView.setOnClickListener { clickListener(theme) }
    }

    override fun getItemCount(): Int = items.size
}
