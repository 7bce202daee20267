/*
 * Sticker home tab. The binding inflater is resolved lazily, and the view model comes from the
 * fragment's own store on first access. Collection runs in the view lifecycle scope, and view
 * setup logs a tab event and attaches a vertical list.
 */
package sticker

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.presentation.sticker.HomeStickerViewModel
import databinding.FragmentHomeStickerBinding
import haki.Haki
import kotlinx.coroutines.launch

class HomeStickerFragment : BaseBindingFragment<FragmentHomeStickerBinding>() {

    private val stickerTabs by lazy(BindingInflaters.homeSticker)

    // The fragment itself owns the view model store
    private val lazyValue: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModelLazy = createViewModelLazy(
        HomeStickerViewModel::class,
        { lazyValue.value.viewModelStore },
        CreationExtrasGetter(lazyValue),
        DefaultViewModelFactoryGetter(this, lazyValue),
    )

    override fun bindingInflater() = stickerTabs

    override fun observeData() {
        // The view lifecycle scope cancels collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = HomeStickerCollector(this, null))
    }

    override fun initViews() {
        Haki.tracker.logEvent("scSticker_TabSticker_Click")
        // With a null binding nothing is wired; the two callbacks differ only in their action
        // type, 0 and 1.
        binding?.let {
            val itemAdapter = HomeStickerAdapter(
                HomeStickerCallback(this@HomeStickerFragment, 0),
                HomeStickerCallback(this@HomeStickerFragment, 1),
            )
            it.recyclerView.adapter = itemAdapter
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
