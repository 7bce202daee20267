package customize

import com.google.android.material.tabs.TabLayout
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/** A selected tab (kind 1) shows the label of the page it opens. */
class CustomizationTabListener(
    private val fragment: CustomizationFragment,
    private val kind: Int,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setText(CustomizationTab.entries[fragment.viewModel.adjustKeyIndex(tab.position)].title)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
