package pager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import customize.CustomizationTab

/**
 * Names each customization tab (kind 8) after the [CustomizationTab] its page shows; the view
 * model maps the position past LENS while the background is a GIF.
 */
class TabConfigurator(
    private val fragment: CustomizationFragment,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(CustomizationTab.entries[fragment.viewModel.adjustKeyIndex(position)].title)
    }
}
