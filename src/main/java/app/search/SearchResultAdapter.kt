/*
 * Shows a list of SearchItem results in one row layout: submitted lists are diffed by
 * SearchItemDiff, every view type gets the same inflated row, and onBindViewHolder picks the image
 * URL and caption by the kind of result. Only keyboard results can show the Download badge,
 * because GIFs and photos have no keyboard model.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapter.ThemeItemViewHolder
import app.image.AppPreferences
import app.image.ImageUtils
import bindings.ThemeItemBinding
import com.bumptech.glide.Glide

/**
 * The search results: keyboards, Pexels photos and Giphy GIFs, each shown by its preview image and
 * name (a keyboard's marked when in use, and badged Download when not on disk); a tap hands the
 * result to [onItemClick].
 */
class SearchResultAdapter(private val onItemClick: (SearchItem) -> Unit) :
    ListAdapter<SearchItem, ThemeItemViewHolder>(SearchItemDiff) {

    /**
     * viewType is ignored, so all three kinds of result share this one row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeItemViewHolder =
        ThemeItemViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ThemeItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The when covers every subclass of the sealed class, so a new kind of result will not
        // compile until it is handled here. A keyboard with an empty displayedName falls back to
        // its name, and a GIF without a title or a photo without a photographer gets an empty
        // caption.
        val (url, title) = when (item) {
            is SearchItem.Keyboard -> ImageUtils.getThumbnailUrl(item.model, false) to item.model.displayedName.ifEmpty { item.model.name }
            is SearchItem.Giphy -> item.model.getPreferredUrl() to (item.model.title ?: "")
            is SearchItem.Pexels -> item.model.images.medium to (item.model.photographer ?: "")
        }
        binding.tvTitle.text = title
        // This is null for a GIF or a photo, which keeps the Download badge hidden below.
        val model = (item as? SearchItem.Keyboard)?.model
        binding.ivSelected.visibility = if (model?.name == AppPreferences.currentKeyboardModel.value.name) View.VISIBLE else View.GONE
        binding.ivDownload.visibility = if (model != null && !ImageUtils.modelFileExists(model)) View.VISIBLE else View.GONE
        // Glide ties the load to the image view, so a recycled row's earlier request is replaced
        // rather than left to finish into the wrong row.
        Glide.with(binding.ivPreview).load(url).centerCrop().into(binding.ivPreview)
        // The click lambda captures this bind's item, so rebinding the row replaces it.
        binding.root.setOnClickListener { onItemClick(item) }
    }

    private object SearchItemDiff : DiffUtil.ItemCallback<SearchItem>() {
        /**
         * Results of different kinds are never the same item, even when their ids match: a Giphy
         * result and a Pexels result that both have id 5 give false.
         */
        override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = when {
            oldItem is SearchItem.Keyboard && newItem is SearchItem.Keyboard -> oldItem.model.id == newItem.model.id
            oldItem is SearchItem.Giphy && newItem is SearchItem.Giphy -> oldItem.model.id == newItem.model.id
            oldItem is SearchItem.Pexels && newItem is SearchItem.Pexels -> oldItem.model.id == newItem.model.id
            else -> false
        }

        /**
         * Data-class equality compares the wrapped model, so a row is rebound whenever the model's
         * own equals reports a change.
         */
        override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean =
            oldItem == newItem
    }
}
