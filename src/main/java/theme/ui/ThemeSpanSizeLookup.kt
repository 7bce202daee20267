package theme.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.norletor.phonekeyboard.databinding.ItemHomeThemeV2Binding
import com.norletor.phonekeyboard.service.keyboard.model.AdModel

/** In the two-column grid an ad row spans both columns; every theme takes one. */
class ThemeSpanSizeLookup(private val binding: ItemHomeThemeV2Binding) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = binding.recyclerView.adapter ?: return 1
        return if (adapter.getItemViewType(position) == AdModel.TYPE_AD) 2 else 1
    }
}
