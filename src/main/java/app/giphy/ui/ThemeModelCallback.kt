package app.giphy.ui

import androidx.core.os.bundleOf
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.giphytheme.GiphyThemeFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/** A tap on a photo theme of the Pexels list: opens its preview, in this screen's category. */
class ThemeModelCallback(
    private val fragment: GiphyThemeFragment
) : (KeyboardModel, Boolean) -> Unit {
    override fun invoke(model: KeyboardModel, needsReward: Boolean) {
        NavigationErrors.navigate(
            fragment,
            R.id.themePreviewFragment,
            bundleOf("THEME_MODEL_KEY" to model, "CATEGORY_KEY" to fragment.category)
        )
    }
}
