package theme.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** Kind 0: a hot theme was tapped, its preview opens. Kind 3: a category name was tapped, its page shows. */
class TabThemeCallback(private val fragment: TabThemeFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> {
                val model = item as KeyboardModel
                fragment.findNavController().navigate(R.id.themePreviewFragment, bundleOf("THEME_MODEL_KEY" to model))
            }

            else -> fragment.binding?.viewPager?.currentItem = item as Int
        }
    }
}

/** Kind 0: the "all themes" page (the first) shows. */
class TabThemeAction(private val fragment: TabThemeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.binding?.viewPager?.currentItem = 0
    }
}

/** Kind 0 (category button): shows or hides the row of category names. Kind 1 (search button): opens the theme search. */
class TabThemeClickListener(private val fragment: TabThemeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.binding?.recyclerView?.let {
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            else -> fragment.findNavController().navigate(R.id.searchFragment)
        }
    }
}

/** Keeps the row of category names in step with the page on show. */
class PageChangeListener(private val fragment: TabThemeFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = fragment.binding ?: return
        (binding.recyclerView.adapter as? ThemeListAdapter)?.selected = position
        binding.recyclerView.smoothScrollToPosition(position)
    }
}
