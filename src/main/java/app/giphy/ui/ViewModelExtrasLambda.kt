/*
 * Supplies view model creation extras for a lazily resolved owner.
 */
package app.giphy.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(val lazyOwner: kotlin.Lazy<ViewModelStoreOwner>) :
    kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when this is first called.
        val value = lazyOwner.value
        // Owners without a default factory yield empty extras.
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
