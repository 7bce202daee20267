/*
 * Acts as an ad-dismissal callback that reopens the detail destination for the given category with
 * "key_type" true. Popping the current detail entry inclusively first means the new screen
 * replaces it instead of stacking on top.
 */
package app.talletor.detail

import ads.result.AdResult
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.image.navigateTo
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment

class NavigateToDetailWithBundle(
    private val fragment: TalleTorDetailFragment,
    private val categories: ImageTextCategories,
) : (AdResult) -> Unit {

    override fun invoke(_adResult: AdResult) {
        fragment.navigateTo(
            R.id.talleTorDetailFragment,
            bundleOf("key_type" to true, "data_key" to categories),
            NavOptions.Builder().setPopUpTo(R.id.talleTorDetailFragment, true),
        )
    }
}
