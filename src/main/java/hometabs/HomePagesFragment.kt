package hometabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.draritor.DrariTorFragment
import app.draritor.DrawTextFragment
import app.draritor.FilterType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.homefrag.HomeViewModel
import kaomoji.KaomojiFragment
import sticker.HomeStickerFragment
import talletor.TalleTorFragment

/**
 * A home tab with pages under a tab row: the sticker tab (stickers, text art, kaomoji) or the
 * font tab (all special fonts, the favourite ones, the quote screen). The pages take their
 * shared view models from here.
 */
class HomePagesFragment : Fragment() {

    private val homeViewModel: HomeViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    private val kind: Int
        get() = requireArguments().getInt(KIND)

    private val titles: List<Int>
        get() = if (kind == STICKER) {
            listOf(R.string.home_page_sticker, R.string.home_page_text_art, R.string.home_page_kaomoji)
        } else {
            listOf(R.string.home_page_fonts, R.string.home_page_favorite, R.string.home_page_quote)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_pages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment = page(position)
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        pager.setCurrentItem(homeViewModel.page, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                homeViewModel.page = position
            }
        })
    }

    private fun page(position: Int): Fragment = if (kind == STICKER) {
        when (position) {
            0 -> HomeStickerFragment()
            1 -> TalleTorFragment()
            else -> KaomojiFragment()
        }
    } else {
        when (position) {
            0 -> DrariTorFragment()
            1 -> DrariTorFragment().apply { filterType = FilterType.FAVORITE }
            else -> DrawTextFragment()
        }
    }

    companion object {
        const val STICKER = 1
        const val FONT = 2
        private const val KIND = "kind"

        fun of(kind: Int) = HomePagesFragment().apply { arguments = bundleOf(KIND to kind) }
    }
}
