/*
 * Picks the view model factory for the lazily resolved owner.
 */
package talletor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ParentViewModelFactory(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        val source = owner as? HasDefaultViewModelProviderFactory
        // The owner's default factory is used when it has one. Otherwise the factory falls back to
        // the fragment's own default, so a factory is always returned.
        return source?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
