package theme.ui

import androidx.activity.addCallback
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A [ViewBindingFragment] with a view model from [getHomeThemeViewModel]. Once the view exists it
 * reads the arguments, sets up the views and then starts observing, in that order.
 */
abstract class ViewModelBindingFragment<VB : ViewBinding, VM : ViewModel> : ViewBindingFragment<VB>() {

    abstract fun getHomeThemeViewModel(): VM

    open fun readArguments() {}

    open fun initViews() {}

    open fun observeViewModel() {}

    /** Runs [callback] on the back key while this fragment's view exists. */
    fun registerCallback(callback: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { callback() }
    }

    override fun onViewCreated() {
        readArguments()
        initViews()
        observeViewModel()
    }
}
