package app.giphy.ui

import androidx.core.os.bundleOf
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * A tap in the GIF theme list. kind 0 (a keyboard) opens its preview; any other kind (a GIF) opens
 * that GIF's theme screen in the same category. The reward flag is left to the screen opened.
 */
class ThemeCallback(
    private val fragment: GiphyThemeFragment,
    private val kind: Int
) : (Any, Boolean) -> Unit {
    override fun invoke(item: Any, needsReward: Boolean) {
        when {
            kind == 0 && item is KeyboardModel -> NavigationErrors.navigate(
                fragment,
                R.id.themePreviewFragment,
                bundleOf("THEME_MODEL_KEY" to item, "CATEGORY_KEY" to fragment.category)
            )
            item is GiphyModel -> NavigateToThemeLambda(fragment, item).invoke(null)
        }
    }
}
