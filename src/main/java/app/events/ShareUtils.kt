package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.keys.KeyTypeItem
import app.logging2.ColorItem
import app.logging2.ItemListAdapter
import app.search.SearchResultAdapter
import app.util.collectStateFlow
import clicklisteners.ActionClickListener
import com.norletor.phonekeyboard.presentation.custom.CustomizationViewModel
import com.norletor.phonekeyboard.presentation.custom.pagerFragment.CustomizationKeysViewModel
import com.norletor.phonekeyboard.view.CustomFlexboxLayoutManager
import databinding.KeyColorBinding
import genericlist.SimpleItemAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import source.ListSource

/**
 * The Keys tab of the customization screen (its click listener names it KeyColorFragment): the
 * simple key shapes in their editor panel (Done closes it), the key fill colours ([fillAdapter]),
 * the key border colours ([colorAdapter]) and the key image components. It shares the screen's
 * CustomizationViewModel.
 */
class ShareUtils : BaseBindingFragment<KeyColorBinding, CustomizationViewModel>() {
    /** The simple key colours a chosen shape is drawn with; none chosen gives the defaults. */
    var backgroundItem: ColorItem? = null
    var strokeItem: ColorItem? = null
    var textItem: ColorItem? = null
    var textStrokeItem: ColorItem? = null

    /** The tab's key-shape view model, once the lists are set up. */
    val keysViewModelState = MutableStateFlow<ViewModel?>(null)

    /** Where ListSubmitter hands its lists; this tab shows none. */
    @JvmField
    var adapter: SearchResultAdapter? = null

    /** The key border colour swatches; null until the list is set up. */
    var colorAdapter: ItemListAdapter? = null

    /** The key fill colour swatches. */
    private var fillAdapter: ItemListAdapter? = null

    private var keyTypeAdapter: SimpleItemAdapter? = null
    private var keysAdapter: adapters.SearchResultAdapter? = null

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> KeyColorBinding = KeyColorBinding::inflate

    override fun createViewModel(): ViewModel =
        ViewModelProvider(requireParentFragment()).get(CustomizationViewModel::class.java)

    override fun setupRecycler() {
        val binding = binding ?: return
        keysViewModelState.value = ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)
            .get(CustomizationKeysViewModel::class.java)
        val markType = CustomizationClickHandler(this, 5)
        val applyType = CustomizationClickHandler(this, 4)
        keyTypeAdapter = SimpleItemAdapter { item ->
            markType(item)
            applyType((item as KeyTypeItem).type)
        }
        binding.rvKeyTypes.adapter = keyTypeAdapter
        binding.rvKeyTypes.layoutManager = CustomFlexboxLayoutManager(requireContext(), 3)
        // A colour tapped is drawn on the shape in use and kept for the next shape chosen.
        val border = CustomizationClickHandler(this, 7)
        colorAdapter = ItemListAdapter { item ->
            strokeItem = item
            border(item)
        }
        binding.colorList.adapter = colorAdapter
        fillAdapter = ItemListAdapter { item ->
            backgroundItem = item
            (viewModel() as CustomizationViewModel).setBackgroundColor(item.color)
        }
        binding.fillList.adapter = fillAdapter
        binding.fillList.layoutManager = CustomFlexboxLayoutManager(requireContext(), 9)
        binding.colorList.layoutManager = CustomFlexboxLayoutManager(requireContext(), 9)
        keysAdapter = adapters.SearchResultAdapter(CustomizationClickHandler(this, 3))
        binding.rvKeys.adapter = keysAdapter
        binding.rvKeys.layoutManager = LinearLayoutManager(requireContext())
        binding.btnDone.setOnClickListener(ActionClickListener(8, binding, this))
    }

    override fun observeViewModel() {
        val viewModel = viewModel() as CustomizationViewModel
        val keysViewModel = keysViewModelState.value as CustomizationKeysViewModel
        collectStateFlow(keysViewModel.keyTypesState) { keyTypeAdapter?.submitList(it) }
        // The fill and border colours in use are ticked.
        collectStateFlow(viewModel.styleFlow) { style ->
            colorAdapter?.submitList(ListSource.getItems().map { it.copy(isSelected = it.color == style.keyState.keyStyle?.strokeColor) })
            fillAdapter?.submitList(ListSource.getItems().map { it.copy(isSelected = it.color == style.keyState.keyStyle?.backgroundColor) })
        }
        collectStateFlow(viewModel.keyEffectState) { keysAdapter?.submitList(it) }
    }
}
