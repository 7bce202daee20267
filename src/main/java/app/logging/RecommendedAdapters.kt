/*
 * Four adapters share one card holder, and each bind sets caption, image and click listener
 * afresh, since holders are recycled. Themes and sticker packs come through ListAdapter, which
 * diffs new lists with the two item callbacks at the end: items match by id, and contents by
 * equality. The two text-art adapters take fixed lists and show text only.
 */
package app.logging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.previewUrl
import com.bumptech.glide.Glide
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/** One card of a recommended row: a picture and a caption. */
class RecommendedCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both views are looked up once per holder, not on every bind.
     */
    val image: ImageView = view.findViewById(R.id.ivRecommendedCard)
    val caption: TextView = view.findViewById(R.id.tvRecommendedCard)

    companion object {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the row itself.
        fun create(parent: ViewGroup): RecommendedCardHolder =
            RecommendedCardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_card, parent, false))
    }
}

/** The recommended themes: each card shows the theme's preview; a tap picks the theme. */
class ThemeAdapter(
    private val clickListener: (KeyboardModel) -> Unit,
) : ListAdapter<KeyboardModel, RecommendedCardHolder>(KeyboardModelDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedCardHolder.create(parent)

    override fun onBindViewHolder(holder: RecommendedCardHolder, position: Int) {
        val theme = getItem(position)
        holder.caption.text = theme.name
        // Glide.with(view) ties the load to the view's lifecycle, and into() cancels an earlier
        // load on the same recycled view.
        Glide.with(holder.image).load(theme.previewUrl(forWallpaper = false)).into(holder.image)
        // The listener captures this binding's theme, so a rebind replaces it with the new item.
        holder.itemView.setOnClickListener { clickListener(theme) }
    }
}

/** The recommended sticker packs: each card shows the pack's first sticker; a tap opens the pack. */
class StickerAdapter(
    private val clickListener: (StickerModel) -> Unit,
) : ListAdapter<StickerModel, RecommendedCardHolder>(StickerModelDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedCardHolder.create(parent)

    override fun onBindViewHolder(holder: RecommendedCardHolder, position: Int) {
        val pack = getItem(position)
        holder.caption.text = pack.displayedName
        // A pack with no stickers has no picture to show.
        val first = pack.sticker.firstOrNull()
        if (first != null) {
            // The image address is built from the pack's name and its first sticker entry.
            Glide.with(holder.image)
                .load("https://assets.example/phone-keyboard/result/sticker/${pack.name}/$first")
                .into(holder.image)
        } else {
            // Clearing the drawable keeps a recycled card from showing the previous pack's
            // sticker.
            holder.image.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { clickListener(pack) }
    }
}

/** Kaomoji / text-art packs: each card shows the pack's title and first text; a tap opens it. */
class AccessoryXMLAdapter(
    private val items: List<ImageTextCategories>,
    private val clickListener: (ImageTextCategories) -> Unit,
) : RecyclerView.Adapter<RecommendedCardHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedCardHolder.create(parent)

    override fun onBindViewHolder(holder: RecommendedCardHolder, position: Int) {
        val category = items[position]
        // Text-art cards have no picture, so any drawable left from an earlier binding is cleared.
        holder.image.setImageDrawable(null)
        // A null title or empty text list is dropped: title "Happy" with texts ["(^_^)", "x"]
        // gives "Happy\n(^_^)"; neither gives an empty caption.
        holder.caption.text = listOfNotNull(category.textTitle, category.texts.firstOrNull()).joinToString("\n")
        holder.itemView.setOnClickListener { clickListener(category) }
    }

    override fun getItemCount(): Int = items.size
}

/** The text-art explorer categories: each card shows the title; a tap reports its position. */
class AccessoryCategoryAdapter(
    private val items: List<ImageTextCategories>,
    private val clickListener: (Int) -> Unit,
) : RecyclerView.Adapter<RecommendedCardHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendedCardHolder.create(parent)

    override fun onBindViewHolder(holder: RecommendedCardHolder, position: Int) {
        val category = items[position]
        holder.image.setImageDrawable(null)
        // Without a title the category field is shown instead.
        holder.caption.text = category.textTitle ?: category.category
        holder.itemView.setOnClickListener {
            // The position is read at click time, so it follows moves since binding; NO_POSITION
            // during a removal is ignored.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) clickListener(at)
        }
    }

    override fun getItemCount(): Int = items.size
}

private object KeyboardModelDiff : DiffUtil.ItemCallback<KeyboardModel>() {
    /**
     * Equal ids mark the same item; equal contents skip the rebind, unequal ones rebind the card
     * in place.
     */
    override fun areItemsTheSame(oldItem: KeyboardModel, newItem: KeyboardModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: KeyboardModel, newItem: KeyboardModel) = oldItem == newItem
}

private object StickerModelDiff : DiffUtil.ItemCallback<StickerModel>() {
    override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem == newItem
}
