/*
 * Ignores its result and reopens giphyThemeFragment with the given model and the fragment's
 * current category.
 */
package app.giphy.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment

class NavigateToThemeLambda(
    val fragment: GiphyThemeFragment,
    val model: GiphyModel,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // With launchSingleTop, a destination already on top of the back stack is reused rather
        // than stacked again.
        NavigationErrors.navigateWithOptions(
            fragment = fragment,
            action = R.id.giphyThemeFragment,
            args = bundleOf("model" to model, "category" to fragment.category),
            builder = NavOptions.Builder().apply { setLaunchSingleTop(true) }
        )
    }
}
