package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SearchResultAdapter
import app.base.BaseBindingFragment
import app.logging2.ColorItem
import app.logging2.ItemListAdapter
import app.view.ViewScopes
import com.norletor.phonekeyboard.databinding.FragmentCustomizationFontsBinding
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import com.norletor.phonekeyboard.view.CustomFlexboxLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Hands a loaded colour list on. */
fun interface ColorListLoader {
    fun submit(items: ArrayList<ColorItem>)
}

/**
 * The Fonts tab of the customization screen: the font components ([searchResultAdapter]) and the
 * key text colours ([itemAdapter]), the ones in use ticked. It shares the screen's
 * CustomizationViewModel.
 */
class ListViewModel : BaseBindingFragment<FragmentCustomizationFontsBinding, CustomizationViewModel>() {
    @JvmField
    var searchResultAdapter: SearchResultAdapter? = null

    @JvmField
    var itemAdapter: ItemListAdapter? = null

    /** Puts the loaded colours in the colour list. */
    @JvmField
    val itemListLoader = ColorListLoader { itemAdapter?.submitList(it) }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationFontsBinding = FontsBindingInflater

    override fun createViewModel(): ViewModel =
        ViewModelProvider(requireParentFragment()).get(CustomizationViewModel::class.java)

    override fun setupRecycler() {
        val binding = binding ?: return
        searchResultAdapter = SearchResultAdapter(FontsClickHandler(this, 0))
        binding.rvFonts.adapter = searchResultAdapter
        binding.rvFonts.layoutManager = LinearLayoutManager(requireContext())
        itemAdapter = ItemListAdapter(FontsClickHandler(this, 2))
        binding.rvTextColor.adapter = itemAdapter
        binding.rvTextColor.layoutManager = CustomFlexboxLayoutManager(requireContext(), 9)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModel() {
        val viewModel = viewModel() as CustomizationViewModel
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.fontState.collectLatest(FirstListSubmitter(this@ListViewModel, null) as suspend (Any?) -> Unit) }
        ViewScopes.launchInScope(scope, ItemListLoader(this, null))
        scope.launch(block = ColorChangeCollector(viewModel.styleFlow.map { it.fontColor }, this))
        scope.launch(block = FontChangeCollector(viewModel.fontState.map { fonts -> fonts.indexOfFirst { it.isSelected }.takeIf { it >= 0 } }, this))
    }
}

/** Ticks the emitted key text colour in the fonts tab's colour list. */
class ColorChangeBlock(private val owner: ListViewModel) : suspend (Int?) -> Unit {
    override suspend fun invoke(color: Int?) {
        val adapter = owner.itemAdapter ?: return
        adapter.submitList(adapter.items.map { it.copy(isSelected = color != null && it.color or -0x1000000 == color or -0x1000000) })
    }
}

/** Brings the emitted position, the font in use, into view in the fonts list. */
class FontChangeBlock(private val owner: ListViewModel) : suspend (Int?) -> Unit {
    override suspend fun invoke(position: Int?) {
        if (position != null) {
            owner.binding?.rvFonts?.scrollToPosition(position)
        }
    }
}
