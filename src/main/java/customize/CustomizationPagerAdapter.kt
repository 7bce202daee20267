package customize

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/**
 * One page per [CustomizationTab]; LENS is left out while the background is a GIF, so the page
 * position goes through the view model's adjustKeyIndex.
 */
class CustomizationPagerAdapter(private val fragment: CustomizationFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int =
        CustomizationTab.entries.size - if (fragment.viewModel.isGifBackground()) 1 else 0

    override fun createFragment(position: Int): Fragment =
        CustomizationPageFragment.newInstance(CustomizationTab.entries[fragment.viewModel.adjustKeyIndex(position)])
}
