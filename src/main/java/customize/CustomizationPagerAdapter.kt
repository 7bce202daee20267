package customize

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraFragment

/**
 * One page per [CustomizationTab] (BACKGROUND: the camera page); LENS is left out while the
 * background is a GIF, so the page position goes through the view model's adjustKeyIndex.
 */
class CustomizationPagerAdapter(private val fragment: CustomizationFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int =
        CustomizationTab.entries.size - if (fragment.viewModel.isGifBackground()) 1 else 0

    override fun createFragment(position: Int): Fragment {
        val tab = CustomizationTab.entries[fragment.viewModel.adjustKeyIndex(position)]
        return if (tab == CustomizationTab.BACKGROUND) CustomizationCameraFragment() else CustomizationPageFragment.newInstance(tab)
    }
}
