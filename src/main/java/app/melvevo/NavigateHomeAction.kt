/*
 * Navigates to home on click. The inclusive pop-up-to removes the current home entry and
 * everything above it before the new home is pushed.
 */
package app.melvevo

import androidx.navigation.NavOptions
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment
import ui.ClickEvent

class NavigateHomeAction(private val fragment: MelveVoFragment) {

    operator fun invoke(it: ClickEvent) {
        NavigationErrors.navigate(
            fragment = fragment,
            fragmentId = R.id.homeFragment,
            navOptionsBuilder = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true)
        )
    }
}
