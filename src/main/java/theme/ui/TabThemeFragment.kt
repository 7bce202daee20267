/*
 * Hosts the theme tab screen: a ViewPager2 of pages linked to a TabLayout, plus two horizontal
 * RecyclerViews, one with a fresh ThemeListAdapter and one with a ThemeTabAdapter kept across
 * views. onBindingCreated starts the coroutines that collect tabs, categories, state and the list
 * into these views. onViewCreated wires the adapters and click listeners. onResume starts
 * view-model work on the IO dispatcher and posts a runnable to recyclerView. onStop removes any
 * pending scrollRunnable from the main-thread handler. Child ThemeCategoryFragment pages write
 * swipeRefreshEnabled through setParentSwipeRefreshEnabled.
 */
package theme.ui

import analytics.EmptyBundle
import android.os.Handler
import android.os.Looper
import java.lang.Runnable as i
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.phonekeyboard.databinding.TabThemeBinding
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tabs.TabSelectedListener
import tasks.BindingRunnable

class TabThemeFragment : ViewBindingFragment<TabThemeBinding>() {

    /**
     * Created only while null in onViewCreated, so the same adapter instance is reattached to a
     * new themeListRecycler each time the view is rebuilt.
     */
    var themeAdapter: ThemeTabAdapter? = null

    /**
     * A callback posted on handler; onStop removes it so it cannot run after the fragment stops.
     */
    var scrollRunnable: i? = null

    val homeThemeViewModel: HomeThemeViewModel by viewModels()

    val activityViewModel: ActivityViewModel by activityViewModels()

    /**
     * Tied to the main looper, so posted callbacks run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    var swipeRefreshEnabled: Boolean = true

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> TabThemeBinding =
        TabThemeBinding::inflate

    /**
     * Nothing is collected when binding is null. Each collector gets its own coroutine on the view
     * lifecycle scope, so a suspended collect cannot hold up the others, and all four are
     * cancelled when the view is destroyed.
     */
    override fun onBindingCreated() {
        val binding = binding ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            collectThemeTabs(this@TabThemeFragment, binding)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectThemeCategories(this@TabThemeFragment, binding)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectThemeState(this@TabThemeFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectThemeList(this@TabThemeFragment, binding)
        }
    }

    override fun onViewCreated() {
        EmptyBundle.log("scMain_TabTheme_View")
        binding?.apply {
            viewPager.apply {
                this.adapter = ThemePagerAdapter(this@TabThemeFragment).also { it.items = emptyList() }
                // ViewPager2 does not save or restore its own state, such as the current page, so
                // the pager starts fresh.
                this.isSaveEnabled = false
                offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            }

            // attach needs the pager adapter set beforehand, otherwise TabLayoutMediator throws
            // IllegalStateException.
            TabLayoutMediator(tabLayout, viewPager, TabSelectedListener(this@TabThemeFragment, 10)).attach()

            viewPager.registerOnPageChangeCallback(PageChangeListener(this@TabThemeFragment))

            val themeListAdapter = ThemeListAdapter().also { adapter ->
                adapter.showTitle = emptyList()
                adapter.listener = TabThemeCallback(this@TabThemeFragment, 3)
            }
            recyclerView.also { recyclerView ->
                recyclerView.adapter = themeListAdapter
                recyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            categoryButton.setOnClickListener(TabThemeClickListener(this@TabThemeFragment, 0))

            if (themeAdapter == null) {
                themeAdapter = ThemeTabAdapter(
                    TabThemeAction(this@TabThemeFragment, 0),
                    TabThemeCallback(this@TabThemeFragment, 0)
                )
            }

            val adapter = themeAdapter
            themeListRecycler.also { recyclerView ->
                recyclerView.adapter = adapter
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }

            searchButton.setOnClickListener(TabThemeClickListener(this@TabThemeFragment, 1))
        }
    }

    override fun onResume() {
        super.onResume()

        homeThemeViewModel.apply {
            // These are separate launches, so both jobs run concurrently on viewModelScope and can
            // outlive the fragment's view; every resume starts them again.
            viewModelScope.launch(Dispatchers.IO) {
                loadViewModel()
            }
            viewModelScope.launch(Dispatchers.IO) {
                updateSelectedKeyboards()
            }
        }

        binding?.apply {
            viewPager.childCount
            // Posting defers the runnable until recyclerView's queued work, such as layout, has
            // run.
            recyclerView.post(BindingRunnable(14, this@TabThemeFragment, this))
        }
    }

    override fun onStop() {
        super.onStop()
        homeThemeViewModel
        scrollRunnable?.let { handler.removeCallbacks(it) }
    }
}
