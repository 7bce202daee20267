/*
 * Chooses a view model factory lazily: the owner's default factory when it provides one, otherwise
 * the fragment's own default factory.
 */
package ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactory(private val fragment: Fragment, private val lazyViewModel: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on the first invoke.
        val viewModel = lazyViewModel.value
        return (viewModel as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
