package talletor

import androidx.recyclerview.widget.GridLayoutManager
import databinding.FragmentHomeTextArtBinding

/**
 * Spans of the text-art grid: a category takes one column; any other row of the list takes the
 * whole width.
 */
class SpanLookup(private val binding: FragmentHomeTextArtBinding) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = binding.recyclerView.adapter ?: return 1
        if (position !in 0 until adapter.itemCount) return 1
        return if (adapter.getItemViewType(position) == ZipCoroutine.VIEW_TYPE_CATEGORY) 1
        else (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    }
}
