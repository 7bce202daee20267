package app.giphy.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.giphy.model.PexelsModel
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment

/** A tap on a photo of the Pexels list: opens that photo's theme screen in the same category. */
class PexelsCallback(
    private val fragment: GiphyThemeFragment
) : (Any, Boolean) -> Unit {
    override fun invoke(item: Any, needsReward: Boolean) {
        if (item !is PexelsModel) return
        NavigationErrors.navigateWithOptions(
            fragment = fragment,
            action = R.id.giphyThemeFragment,
            args = bundleOf("model" to item, "category" to fragment.category),
            builder = NavOptions.Builder().apply { setLaunchSingleTop(true) }
        )
    }
}
