package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Fragment that inflates its view binding through [scope] and keeps it in [binder] while its view
 * exists. Subclasses set up their views, bind their content, and say what the back key does.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    abstract val scope: (LayoutInflater, ViewGroup?, Boolean) -> VB

    var binder: VB? = null

    /** The activity's factory knows the app's view models (they need the repository). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** What the back key does; null leaves it to the activity. */
    open fun createController(): (() -> Unit)? = null

    open fun setupViews() {}

    open fun bindContent() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = scope(inflater, container, false)
        binder = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createController()?.let { onBack ->
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
        }
        setupViews()
        bindContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }
}
