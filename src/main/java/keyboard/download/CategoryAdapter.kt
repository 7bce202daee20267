package keyboard.download

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * The sticker panel's bar of sticker sets, each by its small thumbnail, the set shown marked; a
 * tap hands the set to [onItemClick] (the service shows it in the sticker panel). The service
 * builds it (panelItemAdapter, also AdController.categoryAdapter), and KeyboardListSubmitter hands
 * [differ] the sets as the view model's sets and shown set change.
 */
class CategoryAdapter(
    private val onItemClick: (StickerModel) -> Unit,
) : RecyclerView.Adapter<CategoryAdapter.SetHolder>() {

    @JvmField
    val differ = AsyncListDiffer(this, SetDiff)

    class SetHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetHolder {
        val size = (parent.resources.displayMetrics.density * 40).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return SetHolder(imageView)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: SetHolder, position: Int) {
        val item = differ.currentList[position]
        Glide.with(holder.imageView).load(item.sticker.getSmallThumbnail()).into(holder.imageView)
        holder.imageView.setBackgroundColor(if (item.isSelected) Color.parseColor("#803F51B5") else Color.TRANSPARENT)
        holder.imageView.setOnClickListener { onItemClick(item.sticker) }
    }

    object SetDiff : DiffUtil.ItemCallback<StickerItem>() {
        override fun areItemsTheSame(oldItem: StickerItem, newItem: StickerItem) = oldItem.sticker.id == newItem.sticker.id
        override fun areContentsTheSame(oldItem: StickerItem, newItem: StickerItem) = oldItem == newItem
    }
}

/** The name the service gives the sticker bar's adapter. */
typealias PanelItemAdapter = CategoryAdapter
