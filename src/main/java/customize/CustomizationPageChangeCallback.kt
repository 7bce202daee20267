package customize

import androidx.viewpager2.widget.ViewPager2
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment

/**
 * Keeps the selected tab's label in step with the page shown: the page position is mapped to a
 * [CustomizationTab] through the view model, which skips LENS for a GIF background.
 */
class CustomizationPageChangeCallback(private val fragment: CustomizationFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tab = fragment.binding?.tabLayout?.getTabAt(position) ?: return
        tab.setText(CustomizationTab.entries[fragment.viewModel.adjustKeyIndex(position)].title)
    }
}
