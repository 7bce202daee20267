/*
 * Binds each KeyboardModel in differ's current list to a theme_item cell. The tick compares the
 * model's name with AppPreferences' current keyboard model at bind time, and the Download badge
 * asks ImageUtils whether the model's file exists, so neither changes on screen until that row is
 * bound again. Lists reach the adapter only through differ, which works out which rows changed and
 * notifies just those.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.image.AppPreferences
import app.image.ImageUtils
import com.bumptech.glide.Glide
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The theme grid of the keyboard's "choose theme" panel: each theme's preview and name, the theme
 * in use marked and those not on disk badged Download; a tap hands the theme to onThemeClick.
 * ChooseThemeKeyboard feeds differ with the themes.
 */
class CategoryAdapter(
    private val onThemeClick: (KeyboardModel) -> Any?,
) : RecyclerView.Adapter<CategoryAdapter.ThemeHolder>() {

    /**
     * Public so the feeding screen can call submitList on it directly; getItemCount and
     * onBindViewHolder read only its currentList.
     */
    @JvmField
    val differ = AsyncListDiffer(this, ThemeDiff)

    class ThemeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.ivPreview)
        val selected: ImageView = view.findViewById(R.id.ivSelected)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val download: TextView = view.findViewById(R.id.ivDownload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder =
        ThemeHolder(LayoutInflater.from(parent.context).inflate(R.layout.theme_item, parent, false))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val model = differ.currentList[position]
        holder.title.text = model.displayedName
        // Matched by name alone, so any theme sharing the current theme's name also shows the
        // tick.
        holder.selected.visibility =
            if (model.name == AppPreferences.currentKeyboardModel.value.name) View.VISIBLE else View.GONE
        holder.download.visibility = if (ImageUtils.modelFileExists(model)) View.GONE else View.VISIBLE
        Glide.with(holder.preview).load(ImageUtils.previewUrl(model, false)).into(holder.preview)
        holder.itemView.setOnClickListener { onThemeClick(model) }
    }

    private object ThemeDiff : DiffUtil.ItemCallback<KeyboardModel>() {
        /**
         * A row keeps its identity only while both id and name stay equal, so a renamed theme is
         * removed and inserted again rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: KeyboardModel, newItem: KeyboardModel): Boolean =
            oldItem.id == newItem.id && oldItem.name == newItem.name

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: KeyboardModel, newItem: KeyboardModel): Boolean =
            oldItem == newItem
    }
}
