package app.giphy.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment

/** How close to the end of a theme list (in items) the next page is asked for. */
internal const val LOAD_MORE_THRESHOLD = 4

/**
 * Asks for the next page of a theme list once [recyclerView], scrolled down, shows one of its last
 * [LOAD_MORE_THRESHOLD] items; one request per list length, so a page is asked for only once.
 */
abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
    private var requestedAtCount = -1

    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        if (count == 0 || count == requestedAtCount) return
        if (layoutManager.findLastVisibleItemPosition() >= count - LOAD_MORE_THRESHOLD) {
            requestedAtCount = count
            loadMore()
        }
    }
}

/** Loads the next page of GIF themes when the GIF list is scrolled near its end. */
class ThemeScrollListener(private val fragment: GiphyThemeFragment) : LoadMoreScrollListener() {
    override fun loadMore() = fragment.viewModel.loadThemes(fragment.category)
}
