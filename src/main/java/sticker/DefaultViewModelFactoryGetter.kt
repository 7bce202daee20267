/*
 * Resolves the view model factory lazily: it uses the store owner's default factory when the owner
 * provides one, and otherwise falls back to the fragment's own default factory.
 */
package sticker

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryGetter(
    private val fragment: Fragment,
    private val lazyValue: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = lazyValue.value
        val hasDefault = storeOwner as? HasDefaultViewModelProviderFactory
        val factory = hasDefault?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
