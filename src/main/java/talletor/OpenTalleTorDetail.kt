/*
 * Navigates from the fragment's grandparent to the detail screen, passing key_type false and the
 * chosen categories as extras. The ad result itself is never inspected.
 */
package talletor

import ads.result.AdResult
import androidx.core.os.bundleOf
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import app.image.NavigationErrors

class OpenTalleTorDetail(
    private val fragment: TalleTorFragment,
    private val categories: ImageTextCategories
) : (AdResult) -> Unit {
    override fun invoke(it: AdResult) {
        // Without both a parent and a grandparent fragment, this does nothing.
        val parent = fragment.parentFragment ?: return
        val grand = parent.parentFragment ?: return
        val extras = bundleOf(
            "key_type" to false,
            "data_key" to categories
        )
        NavigationErrors.navigate(grand, R.id.talleTorDetailFragment, extras)
    }
}
