/*
 * Supplies the creation extras of the lazily resolved owner when it has default ones, and
 * CreationExtras.Empty otherwise. Reading the value resolves the lazy.
 */
package talletor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ParentViewModelExtras(private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = lazy.value
        val source = owner as? HasDefaultViewModelProviderFactory
        return source?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
