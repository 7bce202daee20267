package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the view binding made by [createInflater]; [binding] holds it while the
 * view exists. Subclasses say what the back key does, set up their views and bind their content.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    @JvmField
    var binding: VB? = null

    abstract fun createInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    /** What the back key does; null leaves it to the activity. */
    open fun createBackCallback(): (() -> Unit)? = null

    open fun setupViews() {}

    open fun bindContent() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = createInflater()(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBackCallback()?.let { onBack ->
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
        }
        setupViews()
        bindContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
