/*
 * Handles a click by sending the current keyboard's customize model to the customization screen,
 * keeping home on the back stack beneath it.
 */
package app.melvevo

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.adapter.KeyboardModelProvider
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment
import ui.ClickEvent

class NavigateCustomizationAction(private val fragment: MelveVoFragment) {

    operator fun invoke(it: ClickEvent) {
        val currentKeyboard = KeyboardModelProvider.currentKeyboard()
        val customizeModelAndComponent = currentKeyboard.getCustomizeModelAndComponent()

        // The model travels in the bundle under the key CUSTOM_KEYBOARD_MODEL.
        val bundle = bundleOf("CUSTOM_KEYBOARD_MODEL" to customizeModelAndComponent)

        // Because setPopUpTo is non-inclusive, entries above homeFragment are popped and Back from
        // customization lands on home.
        NavigationErrors.navigate(
            fragment = fragment,
            fragmentId = R.id.customizationFragment,
            bundle = bundle,
            navOptionsBuilder = NavOptions.Builder().setPopUpTo(R.id.homeFragment, false)
        )
    }
}
