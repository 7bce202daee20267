/*
 * A fragment that shows TalleTor categories in a two-column grid. Tapping a category passes it to
 * the interstitial ad call, with a callback that opens the detail screen. The view model lives in
 * the parent fragment's store, so it outlives this fragment and is shared with anything else using
 * that store. Categories are loaded on the IO dispatcher, inside the view lifecycle.
 */
package talletor

import ads.InterstitialAds
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletor.phonekeyboard.presentation.hometextart.TalleTorViewModel
import databinding.FragmentHomeTextArtBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.EventTracker

open class TalleTorFragment : HiltViewBindingFragment<FragmentHomeTextArtBinding>() {

    /**
     * Assigned only in setupRecycler, and only when a binding exists. Reading it earlier throws.
     */
    lateinit var adapter: ZipCoroutine

    val viewModel: TalleTorViewModel by run {
        // NONE mode resolves the parent on first use, without locking. requireParentFragment
        // throws if there is no parent.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
        createViewModelLazy(
            TalleTorViewModel::class,
            { owner.value.viewModelStore },
            ParentViewModelExtras(owner),
            ParentViewModelFactory(this, owner)
        )
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeTextArtBinding = TalleTorInflater

    override fun loadCategories() {
        // The load is bound to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            TalleTorCategoriesLoader(this@TalleTorFragment).load(this)
        }
    }

    override fun setupRecycler() {
        EventTracker.logEvent("scSticker_TabTalleTor_Click")
        // With no binding, nothing is set up and adapter stays uninitialized.
        binding?.let { b ->
            adapter = ZipCoroutine(lifecycleScope) { categories ->
                InterstitialAds.show(requireActivity(), OpenTalleTorDetail(this, categories))
            }
            b.recyclerView.adapter = adapter
            b.recyclerView.layoutManager =
                GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).apply {
                    // SpanLookup decides how many of the 2 columns each item spans.
                    spanSizeLookup = SpanLookup(b)
                }
        }
    }
}
