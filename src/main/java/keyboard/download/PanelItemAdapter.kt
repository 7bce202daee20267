package keyboard.download

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * The sticker panel's bar of sticker sets, each by its small thumbnail; a tap hands the set to
 * [onItemClick] (the service shows it in the sticker panel).
 */
class PanelItemAdapter(
    private val onItemClick: (StickerModel) -> Unit,
) : ListAdapter<StickerModel, PanelItemAdapter.SetHolder>(SetDiff) {

    class SetHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetHolder {
        val size = (parent.resources.displayMetrics.density * 40).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return SetHolder(imageView)
    }

    override fun onBindViewHolder(holder: SetHolder, position: Int) {
        val set = getItem(position)
        Glide.with(holder.imageView).load(set.getSmallThumbnail()).into(holder.imageView)
        holder.imageView.setOnClickListener { onItemClick(set) }
    }

    object SetDiff : DiffUtil.ItemCallback<StickerModel>() {
        override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem == newItem
    }
}
