package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Fragment with a view binding made by [bindingInflater] (held in [binding] while the view
 * exists) and a view model made once by [createViewModel]. Once the view exists, the lists are
 * set up and then the view model is observed.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {
    var binding: VB? = null

    private var createdViewModel: ViewModel? = null

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun createViewModel(): ViewModel

    open fun setupRecycler() {}

    open fun observeViewModel() {}

    /** The view model, made on first use and kept for the fragment's life. */
    fun viewModel(): ViewModel = createdViewModel ?: createViewModel().also { createdViewModel = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = bindingInflater()(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
