package app.draritor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Fragment with a view binding and a view model: the binding is made by [bindingInflater] and
 * held in [viewBinding] while the view exists; the view model comes from [createViewModel] on
 * first use. Once the view is made, [setupAdapter] runs, then [observeState].
 */
abstract class ViewModelBindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    var viewBinding: VB? = null

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy { createViewModel() as VM }

    fun viewModel(): VM = viewModel

    abstract fun createViewModel(): ViewModel

    open fun setupAdapter() {}

    open fun observeState() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = bindingInflater(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
