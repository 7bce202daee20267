/*
 * Pages a ViewPager2 through theme categories, one ThemeCategoryFragment each, handed its category
 * under the "category" argument key.
 */
package theme.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory

/** One ThemeCategoryFragment page per theme category. */
class ThemePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var items: List<KeyboardCategory> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    /**
     * Must match getItemId: FragmentStateAdapter drops a kept page whose id this no longer finds,
     * and equal ids would share one page.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.id.toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        ThemeCategoryFragment().apply { arguments = bundleOf("category" to items[position]) }
}
