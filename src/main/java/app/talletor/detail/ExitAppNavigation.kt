/*
 * Acts as an ad-dismissal callback that ignores the ad result and opens the exit screen, first
 * removing home and every entry above it from the back stack.
 */
package app.talletor.detail

import ads.result.AdResult
import androidx.navigation.NavOptions
import core.navigate
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment

class ExitAppNavigation(
    private val fragment: TalleTorDetailFragment,
) : (AdResult) -> Unit {

    override fun invoke(_adResult: AdResult) {
        fragment.navigate(
            R.id.exitAppFragment,
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.homeFragment, true),
        )
    }
}
