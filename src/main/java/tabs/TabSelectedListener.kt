/*
 * Gives titles to TabLayoutMediator's tabs: each tab takes the name of the ThemePagerAdapter item
 * at the same position.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import theme.ui.TabThemeFragment
import theme.ui.ThemePagerAdapter

/** Names each theme tab (kind 10) after the category of its page. */
class TabSelectedListener(
    private val fragment: TabThemeFragment,
    private val kind: Int
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // If the view is gone or the pager holds another adapter type, the tab stays untitled; a
        // position past the items gives null text.
        val adapter = fragment.binding?.viewPager?.adapter as? ThemePagerAdapter ?: return
        tab.text = adapter.items.getOrNull(position)?.name
    }
}
