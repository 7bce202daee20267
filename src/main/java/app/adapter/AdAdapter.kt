/*
 * Each row's AdItem decides its view type: ad, keyboard or image. submitList replaces items and
 * diffs them against the old list, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it. The two reward lists are filled by callers; binding only reads them
 * to decide the badge, and every row's click goes to a ClickHandler with this adapter and the
 * item.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.giphy.model.PexelsModel
import app.image.AppPreferences
import app.image.ImageUtils
import app.survey.ClickHandler
import bindings.AdItemBinding
import bindings.ImageItemBinding
import bindings.ThemeItemBinding
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import kotlinx.coroutines.launch

/**
 * A grid of keyboards, Giphy GIFs and Pexels photos with ad rows between them. A tap reports the
 * item and whether it needs a reward first: keyboards to [onThemeClick], GIFs and photos to the
 * item callback. Ad rows show whatever view their slot holds, for as long as [lifecycleScope] lives.
 */
class AdAdapter(
    items: List<AdItem> = emptyList(),
    val lifecycleScope: LifecycleCoroutineScope,
    @JvmField val onThemeClick: (KeyboardModel, Boolean) -> Unit = EmptyCallback.ON_KEYBOARD,
    onItemClick: (Any, Boolean) -> Unit = { _, _ -> },
    diffCallback: DiffUtil.ItemCallback<AdItem>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type of keyboard rows; any row that is neither an ad nor a keyboard gets
         * TYPE_IMAGE.
         */
        const val TYPE_DEFAULT = 2
        const val TYPE_IMAGE = 3
    }

    @JvmField
    var items: List<AdItem> = items

    // The same function as onImageClick, seen through a narrower parameter type; a (Any, Boolean)
    // callback accepts a GiphyModel.
    @JvmField
    val onGifClick: (GiphyModel, Boolean) -> Unit = onItemClick

    @JvmField
    val onImageClick: (PexelsModel, Boolean) -> Unit = onItemClick

    /** GIFs and photos that need a reward before use. */
    @JvmField
    val rewardItems: MutableList<Any> = mutableListOf()

    /** Keyboards that need a reward before use (unless already rewarded). */
    @JvmField
    val rewardThemes: MutableList<KeyboardModel> = mutableListOf()

    // Returns the reward list itself rather than a copy, so it reflects later additions.
    val keyboardItems: List<KeyboardModel> get() = rewardThemes

    val mediaItems: List<Any> get() = rewardItems

    private val diffCallback: DiffUtil.ItemCallback<AdItem> = diffCallback ?: AdDiffCallback(this)

    /** Shows [newItems] (entries or plain models), animating the rows that changed. */
    fun submitList(newItems: List<*>) {
        // The old list is kept before items is replaced, because the diff compares old positions
        // with new ones.
        val oldItems = items
        @Suppress("UNCHECKED_CAST")
        val wrapped = newItems.map { if (it is AdModel2<*>) it as AdItem else AdItem(it) }
        // items must already hold the new list when dispatchUpdatesTo runs, since RecyclerView
        // rebinds the notified rows from it.
        items = wrapped
        // The diff runs on the calling thread; going from [A, B] to [B, C], A is reported removed
        // and C inserted, and B is rebound only if areContentsTheSame says it changed.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = wrapped.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areItemsTheSame(oldItems[oldItemPosition], wrapped[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areContentsTheSame(oldItems[oldItemPosition], wrapped[newItemPosition])
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // Ads are checked first, so an ad entry that carries data still gets the ad row.
            item.isAd -> AdModel2.TYPE_AD
            item.data is KeyboardModel -> TYPE_DEFAULT
            else -> TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AdModel2.TYPE_AD -> KeyboardAdapter.Holder(AdItemBinding.inflate(inflater, parent))
            TYPE_DEFAULT -> ThemeItemViewHolder(ThemeItemBinding.inflate(inflater, parent))
            else -> ImageItemViewHolder(ImageItemBinding.inflate(inflater, parent))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (val data = item.data) {
            // A row with no data is an ad slot; its loading runs in lifecycleScope, so it stops
            // when that lifecycle ends.
            null -> lifecycleScope.launch { AdCallbackLoader.load(item, holder) }
            is KeyboardModel -> {
                val binding = (holder as ThemeItemViewHolder).binding
                Glide.with(binding.root).load(ImageUtils.previewUrl(data, false)).centerCrop().into(binding.ivPreview)
                binding.tvTitle.text = data.displayedName.ifEmpty { data.name }
                // The badge shows only for a keyboard in rewardThemes whose name is not yet in
                // rewardedThemeList2.
                val rewarded = rewardThemes.contains(data) && !AppPreferences.rewardedThemeList2.contains(data.name)
                binding.ivRewarded.visibility = if (rewarded) View.VISIBLE else View.GONE
                // The download icon shows while the theme's files are not on the device.
                binding.ivDownload.visibility = if (ImageUtils.modelFileExists(data)) View.GONE else View.VISIBLE
                // Kind 3 marks a keyboard; bindImage passes 1 for GIFs and 2 for photos.
                binding.root.setOnClickListener(ClickHandler(3, this, data))
            }
            is GiphyModel -> bindImage(holder as ImageItemViewHolder, data, data.getPreferredUrl(), 1)
            is PexelsModel -> bindImage(holder as ImageItemViewHolder, data, data.images.medium, 2)
        }
    }

    // Used for GIF and photo rows: hides the blank-keyboard placeholder, loads url into the
    // preview and shows the badge when the item is in rewardItems.
    private fun bindImage(holder: ImageItemViewHolder, data: Any, url: String?, clickType: Int) {
        val binding = holder.binding
        binding.ivBlankKeyboard.visibility = View.GONE
        Glide.with(binding.root).load(url).centerCrop().into(binding.ivPreview)
        binding.ivRewarded.visibility = if (rewardItems.contains(data)) View.VISIBLE else View.GONE
        binding.root.setOnClickListener(ClickHandler(clickType, this, data))
    }
}
