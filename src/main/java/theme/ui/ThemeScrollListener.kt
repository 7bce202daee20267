package theme.ui

import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory

/**
 * Lets the tab's pull-to-refresh work only while the page's list is at its top, and loads the
 * category's next results once the list reaches its end and nothing is loading.
 */
class ThemeScrollListener(
    private val fragment: ThemeCategoryFragment,
    private val category: KeyboardCategory
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.setParentSwipeRefreshEnabled(!recyclerView.canScrollVertically(-1))
        val model = fragment.homeThemeV2ViewModel
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !model.loading.value) {
            model.load(category)
        }
    }
}
