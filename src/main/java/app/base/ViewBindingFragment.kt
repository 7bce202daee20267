package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is a view binding made by [getPresenter]; [binding] holds it while the view
 * exists and is null before onCreateView and after onDestroyView.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {
    abstract val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> VB

    var binding: VB? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = getPresenter(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
