package theme.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Fragment with a view binding made by [bindingInflater] and a view model from
 * [getHomeThemeViewModel]. Once the view exists it reads the arguments, sets up the views and then
 * starts observing, in that order; [binding] is null outside the view's lifetime.
 */
abstract class ViewModelBindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    var binding: VB? = null

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getHomeThemeViewModel(): VM

    open fun readArguments() {}

    open fun initViews() {}

    open fun observeViewModel() {}

    /** Runs [callback] on the back key while this fragment's view exists. */
    fun registerCallback(callback: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { callback() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = bindingInflater()(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
