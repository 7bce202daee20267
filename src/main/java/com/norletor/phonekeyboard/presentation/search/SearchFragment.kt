package com.norletor.phonekeyboard.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ViewBindingFragment
import app.lambda.MultiLambda
import app.search.SearchResultAdapter
import com.norletor.phonekeyboard.presentation.ActivityViewModel
import databinding.FragmentSearchBinding
import kotlinx.coroutines.launch
import ui.search.FragmentSearchBindingInflater
import ui.search.FragmentViewModelExtras
import ui.search.FragmentViewModelFactory
import ui.search.SearchFragmentAction
import ui.search.collectSearchQuery
import ui.search.collectSearchResults
import ui.search.collectSearchState

/**
 * Search screen: a query field, the results list and a progress bar. A tap on a result opens it
 * through the activity's view model (MultiLambda kind 3).
 */
class SearchFragment : ViewBindingFragment<FragmentSearchBinding>() {

    override val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding = FragmentSearchBindingInflater

    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        { owner.value.viewModelStore },
        FragmentViewModelExtras(owner),
        FragmentViewModelFactory(this, owner)
    )

    val activityViewModel: Lazy<ActivityViewModel> = activityViewModels()

    /** The activity's factory knows the app's view models (SearchViewModel needs the repository). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    var adapter: SearchResultAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        adapter = SearchResultAdapter { item -> MultiLambda(3, this, item).invoke() }
        // The results are theme cards, two to a row as in a category's grid.
        viewBinding.rvSearch.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.rvSearch.adapter = adapter
        viewBinding.ivBack.setOnClickListener {
            // A failed pop shows the navigation error.
            if (!findNavController().popBackStack()) SearchFragmentAction(this, 0).invoke()
        }
        viewBinding.ivClear.setOnClickListener {
            viewBinding.etSearch.setText("")
            onSearchCleared()
        }
        viewBinding.ivSearch.setOnClickListener {
            viewModel.search(viewBinding.etSearch.text?.toString().orEmpty())
        }
        viewBinding.etSearch.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        viewLifecycleOwner.lifecycleScope.launch { collectSearchQuery(this@SearchFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSearchResults(this@SearchFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSearchState(this@SearchFragment) }
    }

    fun onSearchCleared() {
        viewModel.search("")
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }
}
