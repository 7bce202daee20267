package tasks

import com.norletor.phonekeyboard.databinding.TabThemeBinding
import theme.ui.TabThemeFragment

/** Kind 14: brings the category chip of the page on show into view. */
class BindingRunnable(
    private val kind: Int,
    private val fragment: TabThemeFragment,
    private val binding: TabThemeBinding
) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        val position = binding.viewPager.currentItem
        if (position < (binding.recyclerView.adapter?.itemCount ?: 0)) {
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }
}
