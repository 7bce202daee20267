/*
 * Binds a category's mixed theme items into a ListAdapter grid. Each item's type picks its preview
 * URL and title, keyboards add the in-use and download marks, and a tap hands the ThemeItem back.
 * ThemeItemDiff lets a submitted list update only the rows that changed.
 */
package themes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapter.ThemeItem
import app.adapter.ThemeItemViewHolder
import app.giphy.model.PexelsModel
import app.image.AppPreferences
import app.image.ImageUtils
import bindings.ThemeItemBinding
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The grid of one theme category: keyboards, Giphy GIFs and Pexels photos, each shown by its
 * preview image and name (a keyboard's marked when in use, and badged Download when not on disk);
 * a tap hands the item to [onItemClick].
 */
class CategoryThemeAdapter(private val onItemClick: (ThemeItem) -> Unit) :
    ListAdapter<ThemeItem, ThemeItemViewHolder>(ThemeItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeItemViewHolder =
        ThemeItemViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ThemeItemViewHolder, position: Int) {
        val themeItem = getItem(position)
        val binding = holder.binding
        // An unknown item type gets a null URL and an empty title. A keyboard without a displayed
        // name shows its name instead.
        val (url, title) = when (val item = themeItem.item) {
            is KeyboardModel -> ImageUtils.getThumbnailUrl(item, false) to item.displayedName.ifEmpty { item.name }
            is GiphyModel -> item.getPreferredUrl() to (item.title ?: "")
            is PexelsModel -> item.images.medium to (item.photographer ?: "")
            else -> null to ""
        }
        binding.tvTitle.text = title
        val model = themeItem.item as? KeyboardModel
        // Read at bind time, so a row's mark follows the in-use keyboard only once that row is
        // bound again.
        binding.ivSelected.visibility = if (model?.name == AppPreferences.currentKeyboardModel.value.name) View.VISIBLE else View.GONE
        binding.ivDownload.visibility = if (model != null && !ImageUtils.modelFileExists(model)) View.VISIBLE else View.GONE
        Glide.with(binding.ivPreview).load(url).centerCrop().into(binding.ivPreview)
        binding.root.setOnClickListener { onItemClick(themeItem) }
    }

    private object ThemeItemDiff : DiffUtil.ItemCallback<ThemeItem>() {
        /**
         * Rows match by their wrapped item. areContentsTheSame then compares the whole ThemeItem
         * with equals, so a change in any other field rebinds the row.
         */
        override fun areItemsTheSame(oldItem: ThemeItem, newItem: ThemeItem): Boolean =
            oldItem.item == newItem.item

        override fun areContentsTheSame(oldItem: ThemeItem, newItem: ThemeItem): Boolean =
            oldItem == newItem
    }
}
