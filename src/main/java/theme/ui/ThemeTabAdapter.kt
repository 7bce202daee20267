package theme.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.previewUrl
import bindings.ThemeItemBinding
import com.bumptech.glide.Glide
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * The hot themes in a horizontal row: preview and name, the theme in use marked. A tap on a theme
 * goes to [onThemeClick]; a tap on the last row's title runs [onMore].
 */
class ThemeTabAdapter(
    private val onMore: () -> Unit,
    private val onThemeClick: (Any) -> Unit
) : RecyclerView.Adapter<ThemeTabAdapter.ThemeViewHolder>() {

    class ThemeViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<KeyboardModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The name of the theme in use. */
    var selectedName: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val model = items[position]
        val binding = holder.binding
        binding.tvTitle.text = model.displayedName
        binding.ivSelected.visibility = if (model.name == selectedName) View.VISIBLE else View.GONE
        binding.ivRewarded.visibility = View.GONE
        binding.ivDownload.visibility = View.GONE
        Glide.with(binding.ivPreview).load(model.previewUrl(forWallpaper = false)).into(binding.ivPreview)
        binding.root.setOnClickListener { onThemeClick(model) }
        binding.llTitl.setOnClickListener(if (position == items.lastIndex) View.OnClickListener { onMore() } else null)
    }
}
