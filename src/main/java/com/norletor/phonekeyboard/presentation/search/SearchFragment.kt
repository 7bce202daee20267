/*
 * Wires the search screen to SearchViewModel: each edit of the query field, the search icon and
 * the clear icon all call SearchViewModel.search, and three coroutines tied to the view's
 * lifecycle feed the query, the results and the running flag back into the UI through
 * collectSearchQuery, collectSearchResults and collectSearchState. The colour chips, suggestions
 * and hot themes come from a separate HomeThemeViewModel that is filled on the IO dispatcher and
 * watched by three more collectors. The results adapter lives only from onViewCreated to
 * onDestroyView.
 */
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.KeyboardListLoader
import app.adapter.SearchColorsLoader
import app.callbacks.SwitchCallback
import app.search.SearchItem
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.theme.adapter.HomeThemeViewModel
import databinding.ColorSearchBinding
import kotlinx.coroutines.Dispatchers
import searchresults.SearchColorAdapter
import searchresults.SearchThemeAdapter
import searchsuggestions.SearchSuggestionAdapter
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
 * Search screen: a query field, colour chips, suggestions, hot themes, the results list and a
 * progress bar. A tap on a result opens it through the activity's view model (MultiLambda kind 3).
 */
class SearchFragment : ViewBindingFragment<FragmentSearchBinding>() {

    override val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding = FragmentSearchBindingInflater

    /**
     * The fragment itself is the store owner, so SearchViewModel lasts as long as this fragment
     * and not the activity; the NONE mode means the lazy does no locking.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * createViewModelLazy resolves the view model on first read, from the owner's store with these
     * extras and factory; later reads return the same instance.
     */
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
            // setText also fires the doAfterTextChanged watcher, so the empty search has already
            // run once before onSearchCleared repeats it.
            viewBinding.etSearch.setText("")
            onSearchCleared()
        }
        viewBinding.ivSearch.setOnClickListener {
            viewModel.search(viewBinding.etSearch.text?.toString().orEmpty())
        }
        // Every change starts a new search, and search cancels the job before it, so only the
        // latest query's results are published.
        viewBinding.etSearch.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        showChipsAndSuggestions(viewBinding)
        // These collectors run in the view's lifecycle scope, so they stop with the view and are
        // launched again when the next view is created.
        viewLifecycleOwner.lifecycleScope.launch { collectSearchQuery(this@SearchFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSearchResults(this@SearchFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSearchState(this@SearchFragment) }
    }

    /**
     * The colour chips, suggestions and hot themes that the theme tab's loaders read from the
     * remote values: a chip or a suggestion searches for its words, a hot theme opens as a result.
     */
    private fun showChipsAndSuggestions(viewBinding: FragmentSearchBinding) {
        // ViewModelProvider(this) keeps this HomeThemeViewModel in the fragment's own store, and
        // the overridden defaultViewModelProviderFactory makes the activity's factory build it, so
        // its lists are loaded afresh for this screen.
        val themes = ViewModelProvider(this)[HomeThemeViewModel::class.java]
        val colors = ColorSearchBinding.bind(viewBinding.root.findViewById(R.id.llColorSearch))
        // Choosing a colour writes its searchName into the query field, and the text watcher then
        // searches for it; the other callback empties the field.
        val colorAdapter = SearchColorAdapter({ viewBinding.etSearch.setText(it.searchName) }, { viewBinding.etSearch.setText("") })
        colors.rvColorSearch.adapter = colorAdapter
        // The callback gets true while the colour list is hidden and false while it shows.
        colors.searchButton.setOnClickListener { SwitchCallback(colors, 14).invoke(!colors.rvColorSearch.isVisible) }
        val suggestionAdapter = SearchSuggestionAdapter({}, { viewBinding.etSearch.setText(it) })
        viewBinding.root.findViewById<RecyclerView>(R.id.rvSuggestion).adapter = suggestionAdapter
        val hotAdapter = SearchThemeAdapter { MultiLambda(3, this, SearchItem.Keyboard(it)).invoke() }
        viewBinding.rvHotTheme.adapter = hotAdapter
        // The three loads run one after another on the IO dispatcher: colours, then the keyboard
        // list, then the hot themes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            SearchColorsLoader.load(themes)
            KeyboardListLoader.load(themes)
            themes.updateSelectedKeyboards()
        }
        viewLifecycleOwner.lifecycleScope.launch { themes.searchColors.collect { colorAdapter.submitList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { themes.suggestions.collect { suggestionAdapter.submitList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { themes.selectedKeyboards.collect { hotAdapter.submitList(it) } }
    }

    /**
     * Searching for the empty string cancels any running search, empties the results and clears
     * the running flag without starting a new job.
     */
    fun onSearchCleared() {
        viewModel.search("")
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the adapter bound to the old RecyclerView is let
        // go here; onViewCreated makes a new one.
        adapter = null
        super.onDestroyView()
    }
}
