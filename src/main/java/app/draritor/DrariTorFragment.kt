/*
 * Shows the special font list. It takes its view model from the parent fragment, so both screens
 * share one font state. The adapter is created once, then attached to each new recycler view. View
 * state is collected on the view lifecycle and events on the IO dispatcher. Fonts load again on
 * every resume.
 */
package app.draritor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.databinding.DrariTorListBinding
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import app.callbacks.SwitchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as c0_2

/**
 * Special font screen (fragment).
 */
class DrariTorFragment :
    ViewModelBindingFragment<DrariTorListBinding, HomeDrariTorViewModel>() {

    var binding: c0_2? = null
    var adapter: DrariTorAdapter? = null
    var filterType: FilterType = FilterType.ALL
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DrariTorListBinding =
        DrariTorListBinding::inflate

    override fun createViewModel(): ViewModel {
        val parent = requireParentFragment()
        // Scoping the provider to the parent fragment returns the parent's instance rather than a
        // new one for this fragment.
        return ViewModelProvider(parent)[HomeDrariTorViewModel::class.java]
    }

    override fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            collectViewState()
        }
        // Events are collected off the main thread. The view state coroutine uses the lifecycle
        // scope's default main dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            collectEvents()
        }
    }

    /**
     * The adapter survives view recreation, so reopening the view reattaches the same instance
     * with its data.
     */
    override fun setupAdapter() {
        viewBinding?.recyclerView?.let { recyclerView ->
            if (adapter == null) {
                adapter = DrariTorAdapter(
                    callback = SwitchCallback(this, 12),
                    onFontClick = ::onFontClick
                )
            }
            recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Loading runs in the view model's scope, so it can continue after this fragment's view is
        // gone.
        model.viewModelScope.launch(Dispatchers.IO) {
            loadSpecialFonts(model)
        }
    }
}
