package app.draritor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import databinding.ItemDrariTorBinding

/**
 * Special font rows: the font name (marked while it is the current font) and a favourite star.
 * A tap on the row calls [onFontClick] with the font; a tap on the star hands the row's model to
 * [callback] (SwitchCallback 12 toggles the favourite).
 */
class DrariTorAdapter(
    val callback: (Any?) -> Any?,
    val onFontClick: (DrariTor) -> Unit,
) : ListAdapter<DrariTorModel, DrariTorAdapter.FontHolder>(FontDiff) {

    class FontHolder(val binding: ItemDrariTorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontHolder =
        FontHolder(ItemDrariTorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FontHolder, position: Int) {
        val model = getItem(position)
        with(holder.binding) {
            tvFontName.text = model.font.name
            root.isActivated = model.isSelected
            ivFavorite.isSelected = model.isFavorite
            root.setOnClickListener { onFontClick(model.font) }
            ivFavorite.setOnClickListener { callback(model) }
        }
    }

    object FontDiff : DiffUtil.ItemCallback<DrariTorModel>() {
        override fun areItemsTheSame(oldItem: DrariTorModel, newItem: DrariTorModel): Boolean =
            oldItem.font.name == newItem.font.name

        override fun areContentsTheSame(oldItem: DrariTorModel, newItem: DrariTorModel): Boolean =
            oldItem == newItem
    }
}
