package oc

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

/**
 * Runs when the interstitial shown for the theme screen's Home click is dismissed: goes to the
 * home screen with the theme [model], popping up to the existing home entry so only one remains.
 */
class v_2(
    val fragment: ThemeDetailFragment,
    val model: KeyboardModel,
) : () -> Unit {
    override fun invoke() {
        NavigationErrors.navigate(
            fragment = fragment,
            fragmentId = R.id.homeFragment,
            bundle = bundleOf("THEME_MODEL_KEY" to model),
            navOptionsBuilder = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true),
        )
    }
}
