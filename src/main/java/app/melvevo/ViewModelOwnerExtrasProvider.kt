/*
 * Returns the lazily resolved owner's default creation extras, or CreationExtras.Empty when the
 * owner has no default factory to supply them.
 */
package app.melvevo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerExtrasProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) {

    operator fun invoke(): CreationExtras {
        val owner = viewModelLazy.value

        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
