package stickerui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Grid of sticker sets, each shown by its thumbnail. At most [maxItems] sets are shown (0 or less
 * shows all). A click calls [onItemClick] with the set; [onListChanged] runs after every list
 * change. Whether a set is downloaded is checked on [scope]'s IO dispatcher, and a set not yet
 * downloaded is shown dimmed. Every item is of view type 1 (one grid column).
 */
class StickerGridAdapter(
    private val maxItems: Int,
    private val onItemClick: ((StickerModel) -> Unit)?,
    private val onListChanged: () -> Unit,
    private val scope: CoroutineScope,
) : ListAdapter<StickerModel, StickerGridAdapter.StickerHolder>(DIFF) {

    class StickerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun submitList(list: List<StickerModel>?) {
        super.submitList(if (list != null && maxItems > 0) list.take(maxItems) else list)
    }

    override fun onCurrentListChanged(previousList: MutableList<StickerModel>, currentList: MutableList<StickerModel>) {
        super.onCurrentListChanged(previousList, currentList)
        onListChanged()
    }

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        return StickerHolder(imageView)
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.imageView).load(item.getSmallThumbnail()).into(holder.imageView)
        holder.imageView.setOnClickListener { onItemClick?.invoke(item) }
        holder.imageView.tag = item.id
        scope.launch {
            val owned = withContext(Dispatchers.IO) { item.hasAllFile() }
            // The holder may have been rebound to another set meanwhile.
            if (holder.imageView.tag == item.id) holder.imageView.alpha = if (owned) 1f else 0.6f
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<StickerModel>() {
            override fun areItemsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: StickerModel, newItem: StickerModel) = oldItem == newItem
        }
    }
}
