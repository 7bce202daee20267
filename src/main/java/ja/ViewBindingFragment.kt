package ja

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the binding made by [getBindingProvider]; [binding] holds it while the
 * view exists. The back key runs [getCancelCallback]; once the view exists [onReady] runs.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    abstract fun getBindingProvider(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getCancelCallback(): () -> Unit

    abstract fun onReady()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = getBindingProvider()(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onCancel = getCancelCallback()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onCancel() }
        onReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
