/*
 * Fragment that shows a color list in a recycler and reacts to the customization view model's
 * color flow, using the view model of its parent fragment. The flow collector and the adapter's
 * item callback are both CustomizationColorCallback instances on this fragment, told apart by
 * kinds 0 and 1.
 */
package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.flexbox.FlexboxLayoutManager
import com.norletor.phonekeyboard.databinding.FragmentCustomizationColorBinding
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import com.norletor.phonekeyboard.view.CustomFlexboxLayoutManager
import app.base.BaseBindingFragment
import app.keys.SearchResultAdapter
import app.util.collectStateFlow

class CustomizationColorFragment : BaseBindingFragment<FragmentCustomizationColorBinding, CustomizationViewModel>() {
    var adapter: SearchResultAdapter? = null
    /**
     * Built on first use from ColorBindingInflaterProvider and then reused on each call to
     * bindingInflater.
     */
    val lazyBindingInflater: Lazy<(LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationColorBinding> =
        lazy(ColorBindingInflaterProvider)

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationColorBinding =
        lazyBindingInflater.value

    // Shares the view model of the parent customization screen
    override fun createViewModel(): ViewModel =
        ViewModelProvider(requireParentFragment()).get(CustomizationViewModel::class.java)

    override fun observeViewModel() {
        val viewModel = (viewModel() as CustomizationViewModel)
        collectStateFlow(viewModel.colorFlow, action = CustomizationColorCallback(this, 0))
    }

    /**
     * Does nothing while the binding is null. The adapter is built once and kept, so later calls
     * reattach the same adapter and its items to the new recycler view, while a new layout manager
     * is made each time.
     */
    override fun setupRecycler() {
        val binding = this.binding
        if (binding != null) {
            if (adapter == null) {
                adapter = SearchResultAdapter(CustomizationColorCallback(this, 1))
            }
            val recyclerView = binding.recyclerView
            recyclerView.adapter = adapter
            val manager: FlexboxLayoutManager = CustomFlexboxLayoutManager(requireContext(), 5)
            manager.justifyContent = 3
            manager.alignItems = 0
            manager.flexDirection = 0
            manager.flexWrap = 1
            recyclerView.layoutManager = manager
        }
    }
}
