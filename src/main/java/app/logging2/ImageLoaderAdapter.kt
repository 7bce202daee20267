/*
 * Shows the images of one category in a grid-style list: the item count and each bound row come
 * straight from categoryModel.images. Each bind loads the image address into the row and sets both
 * listeners for that item.
 */
package app.logging2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.ItemPickImageBinding

/**
 * The images of one recommended category ([categoryModel], shown under [argumentName]): a tap
 * hands the image to [itemCallback], a long press to [onLongClick].
 */
class ImageLoaderAdapter(
    val argumentName: String,
    val categoryModel: CategoryModel,
    val itemCallback: (CategoryModel.ImageModel) -> Unit,
    val onLongClick: (CategoryModel.ImageModel) -> Unit
) : RecyclerView.Adapter<ImageLoaderAdapter.ImageHolder>() {

    class ImageHolder(val binding: ItemPickImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categoryModel.images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ItemPickImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = categoryModel.images[position]
        // centerCrop fills the image view and cuts off whatever overflows.
        Glide.with(holder.binding.ivImage).load(item.url).centerCrop().into(holder.binding.ivImage)
        holder.binding.root.setOnClickListener { itemCallback(item) }
        // Returning true consumes the long press, so the tap listener does not also fire.
        holder.binding.root.setOnLongClickListener { onLongClick(item); true }
    }
}
