/*
 * Acts as an ad-dismissal callback that pushes another detail destination for the category with
 * "key_type" false. Nothing is popped, so back returns to the current detail screen.
 */
package app.talletor.detail

import ads.result.AdResult
import androidx.core.os.bundleOf
import core.navigate
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment

class NavigateToTalleTorDetail(
    private val fragment: TalleTorDetailFragment,
    private val categories: ImageTextCategories,
) : (AdResult) -> Unit {

    override fun invoke(_adResult: AdResult) {
        fragment.navigate(
            R.id.talleTorDetailFragment,
            bundleOf("key_type" to false, "data_key" to categories),
        )
    }
}
