/*
 * A ListAdapter diffs each submitted list with Diff and rebinds only rows that changed. Holder
 * finds a row's views once. onBindViewHolder fills the row and sets fresh listeners each time,
 * because recycled holders move between packs.
 */
package sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * The sticker packs of the sticker tab: each row shows the pack's first sticker, its name and a
 * download button; [onItemClick] gets a tap on the row, [onDownloadClick] one on the button.
 */
class HomeStickerAdapter(
    private val onItemClick: (StickerModel) -> Unit,
    private val onDownloadClick: (StickerModel) -> Unit,
) : ListAdapter<StickerModel, HomeStickerAdapter.Holder>(Diff) {

    /**
     * Views are looked up once per holder rather than on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.ivStickerPackThumbnail)
        val name: TextView = view.findViewById(R.id.tvStickerPackName)
        val download: TextView = view.findViewById(R.id.tvStickerPackDownload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_sticker, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pack = getItem(position)
        holder.name.text = pack.displayedName
        // The thumbnail is the pack's first sticker file.
        val first = pack.sticker.firstOrNull()
        if (first != null) {
            // The image address is built from the pack's name and that first sticker's file name.
            // Glide.with tied to the view cancels the request when the view goes away.
            Glide.with(holder.thumbnail)
                .load("https://assets.example/phone-keyboard/result/sticker/${pack.name}/$first")
                .into(holder.thumbnail)
        } else {
            // A pack with no stickers clears the image, so a recycled row does not keep the
            // previous pack's thumbnail.
            holder.thumbnail.setImageDrawable(null)
        }
        // Listeners are replaced on every bind so each tap reports the pack now shown in that row.
        holder.itemView.setOnClickListener { onItemClick(pack) }
        holder.download.setOnClickListener { onDownloadClick(pack) }
    }

    private object Diff : DiffUtil.ItemCallback<StickerModel>() {
        /**
         * Rows count as the same pack when their ids match, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel): Boolean = oldItem.id == newItem.id

        /**
         * Uses StickerModel's equals, so a row is rebound only when that comparison finds a
         * difference.
         */
        override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel): Boolean = oldItem == newItem
    }
}
