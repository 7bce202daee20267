package customize

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.events.CustomizationColorFragment
import app.events.ListViewModel
import app.events.ShareUtils
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraFragment

/**
 * One page per [CustomizationTab]: the background (the camera page), keys, colour and fonts
 * tabs are their own pages, the others list their components; LENS is left out while the background is a GIF, so the page
 * position goes through the view model's adjustKeyIndex.
 */
class CustomizationPagerAdapter(private val fragment: CustomizationFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int =
        CustomizationTab.entries.size - if (fragment.viewModel.isGifBackground()) 1 else 0

    override fun createFragment(position: Int): Fragment =
        when (val tab = CustomizationTab.entries[fragment.viewModel.adjustKeyIndex(position)]) {
            CustomizationTab.BACKGROUND -> CustomizationCameraFragment()
            CustomizationTab.KEYS -> ShareUtils()
            CustomizationTab.COLORS -> CustomizationColorFragment()
            CustomizationTab.FONTS -> ListViewModel()
            else -> CustomizationPageFragment.newInstance(tab)
        }
}
