package customize

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.lang.reflect.ParameterizedType

/**
 * Fragment whose view is the binding class named by [VB], inflated through its static
 * inflate(LayoutInflater, ViewGroup, boolean) and held in [binding] while the view exists.
 * Once the view exists, [observeState] runs. Its context is the fragment's Hilt context wrapper,
 * which the keyboard preview is made from.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    var binding: VB? = null
    private var contextWrapper: Context? = null

    /** The activity's factory knows the app's view models (they need the repository). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(base, this).also { contextWrapper = it }
    }

    override fun onDetach() {
        super.onDetach()
        contextWrapper = null
    }

    /** The listener the colour pages report picked colours to. */
    abstract fun createColorListener(): Any?

    /** The colour scheme the pages start from. */
    abstract fun getColorScheme(): Any?

    open fun observeState() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        var current: Class<*>? = javaClass
        while (type !is ParameterizedType || (type.rawType as Class<*>) != BaseBindingFragment::class.java) {
            current = current?.superclass
            type = current?.genericSuperclass ?: error("No binding type for ${javaClass.name}")
        }
        val bindingClass = type.actualTypeArguments[0] as Class<VB>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        val viewBinding = inflate.invoke(null, inflater, container, false) as VB
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
