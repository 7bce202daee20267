package app.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the binding made by [bindingInflater]; [binding] holds it while the view
 * exists. Once the view exists, [initViews] sets it up, then [observeData] starts observing.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    /** The activity's factory knows the app's view models (they need the repository). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun initViews() {}

    open fun observeData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = bindingInflater()(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
