/*
 * Gets view model creation extras lazily: the owner is resolved only on invoke, and an owner
 * without default-factory support yields CreationExtras.Empty.
 */
package ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelExtras(private val lazyViewModel: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val viewModel = lazyViewModel.value
        return (viewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
