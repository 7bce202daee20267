/*
 * Shows one keyboard category's themes in a two-column grid inside a SwipeRefreshLayout.
 * readArguments reads the category and stores it on both the fragment and HomeThemeV2ViewModel.
 * observeViewModel loads items only when the list is empty and then collects them. initViews
 * depends on that stored category and sets up nothing without it. HomeThemeViewModel is taken from
 * the parent fragment's store, so the parent and this page share one instance.
 */
package theme.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.applovin.exoplayer2.a.k_2
import com.norletor.phonekeyboard.databinding.ItemHomeThemeV2Binding
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import com.norletor.phonekeyboard.presentation.homefrag.HomeThemeV2ViewModel
import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import kotlinx.coroutines.launch
import themes.CategoryThemeAdapter

class ThemeCategoryFragment : ViewModelBindingFragment<ItemHomeThemeV2Binding, HomeThemeViewModel>() {

    var categoryAdapter: CategoryThemeAdapter? = null

    var category: KeyboardCategory? = null

    val homeThemeV2ViewModel: HomeThemeV2ViewModel by viewModels()

    val activityViewModel: ActivityViewModel by activityViewModels()

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeThemeV2Binding =
        ThemeItemBindingInflater

    override fun getHomeThemeViewModel(): HomeThemeViewModel {
        // requireParentFragment throws IllegalStateException when this fragment has no parent
        // fragment.
        return ViewModelProvider(requireParentFragment()).get(HomeThemeViewModel::class.java)
    }

    override fun readArguments() {
        arguments?.apply {
            // A missing "category" argument leaves category null, so initViews later returns
            // before building the list.
            val parcel = getSerializable("category")
            if (parcel != null) {
                // Any other Serializable type here throws ClassCastException.
                val category = parcel as KeyboardCategory
                this@ThemeCategoryFragment.category = category
                homeThemeV2ViewModel.category = category
            }
        }
    }

    override fun observeViewModel() {
        registerCallback(ThemeCategoryCallback(this, 6))
        val model = homeThemeV2ViewModel
        // homeThemeV2ViewModel outlives the view, so a rebuilt view keeps the loaded items instead
        // of fetching them again.
        if (model.items.value.isEmpty()) {
            model.category?.let { model.load(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectCategoryItems(this@ThemeCategoryFragment)
        }
    }

    override fun initViews() {
        val binding = binding ?: return
        val category = homeThemeV2ViewModel.category ?: return

        binding.recyclerView.addOnScrollListener(ThemeScrollListener(this, category))

        // The adapter is reused across view recreation, the same way TabThemeFragment reuses its
        // adapter.
        if (categoryAdapter == null) {
            categoryAdapter = CategoryThemeAdapter(ThemeItemClickLambda(this, category))
        }
        binding.recyclerView.adapter = categoryAdapter

        val root = binding.root
        val layoutManager = GridLayoutManager(root.context, 2)
        // A grid has 2 spans; the lookup decides per position whether an item takes one column or
        // the full width.
        layoutManager.spanSizeLookup = ThemeSpanSizeLookup(binding)
        binding.recyclerView.layoutManager = layoutManager

        root.setOnRefreshListener(k_2(2, this, category))
    }

    override fun onDestroyView() {
        // The adapter is cleared before super tears down the view.
        clearCategoryAdapter()
        super.onDestroyView()
    }

    fun setParentSwipeRefreshEnabled(enabled: Boolean) {
        // This does nothing when the parent is not a TabThemeFragment.
        val tabTheme = parentFragment as? TabThemeFragment
        tabTheme?.swipeRefreshEnabled = enabled
    }
}
