package stickers

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import java.io.File

/**
 * The stickers of one downloaded set ([stickerModel]), each shown from its file; a tap hands the
 * sticker's file path to [callback] (the sticker panel sends it to the editor's app).
 */
class StickerAdapter : RecyclerView.Adapter<StickerAdapter.StickerHolder>() {

    class StickerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private var paths: List<String> = emptyList()

    var stickerModel: StickerModel? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            paths = value?.getLocalSticker() ?: emptyList()
            notifyDataSetChanged()
        }

    var callback: ((Any?) -> Any?)? = null

    /** A sticker set picked from a bar row (ActionClickListener kind 6). */
    var onStickerClick: (StickerModel) -> Unit = {}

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

    override fun getItemCount(): Int = paths.size

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val path = paths[position]
        Glide.with(holder.imageView).load(File(path)).into(holder.imageView)
        holder.imageView.setOnClickListener { callback?.invoke(path) }
    }
}
