/*
 * Picks the ViewModel factory: the owner's default factory when the owner supplies one, and
 * otherwise the fragment's own.
 */
package app.melvevo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) {

    operator fun invoke(): ViewModelProvider.Factory {
        // Reading value here initializes the lazy owner on first use.
        val owner = viewModelLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
