/*
 * Feeds a RecyclerView one plain ImageView per sticker of the current set, loaded with Glide
 * either from disk or from the network. The item count and every bind read stickerModel as it is
 * at that moment, so after replacing it the caller has to notify the adapter for the grid to
 * change.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * Shows every sticker of [stickerModel] in a grid cell: the downloaded file when the whole set is
 * on disk, else the remote image. A click on any cell calls [onClick].
 */
class KeyboardDetailStickerAdapter(
    var stickerModel: StickerModel?,
    private val onClick: () -> Unit,
) : RecyclerView.Adapter<KeyboardDetailStickerAdapter.StickerHolder>() {

    class StickerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        /**
         * Each cell is a third of the parent's width tall: a parent 900 px wide gives 300 px
         * cells. A parent not yet laid out reports width 0 and falls back to wrap content.
         */
        val size = parent.width.takeIf { it > 0 }?.let { it / 3 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        return StickerHolder(imageView)
    }

    override fun getItemCount(): Int = stickerModel?.sticker?.size ?: 0

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val model = stickerModel ?: return
        // This is checked on every bind, so a set missing any file sends every cell to the remote
        // image.
        val source: String = if (model.hasAllFile()) {
            model.getLocalStickerAt(position)
        } else {
            "https://cdn.example/phone-keyboard/result/sticker/${model.name}/${model.sticker[position]}"
        }
        Glide.with(holder.imageView).load(source).into(holder.imageView)
        holder.imageView.setOnClickListener { onClick() }
    }
}
