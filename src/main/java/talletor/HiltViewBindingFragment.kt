package talletor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment of a category list: its view is the binding made by [inflater] ([binding] while the
 * view exists); once the view exists the list is set up, then the categories are loaded into it.
 */
abstract class HiltViewBindingFragment<VB : ViewBinding> : Fragment() {

    var binding: VB? = null

    abstract val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun setupRecycler() {}

    open fun loadCategories() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = this.inflater(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        loadCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
