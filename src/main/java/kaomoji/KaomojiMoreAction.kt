package kaomoji

import ads.result.AdResult
import androidx.core.os.bundleOf
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/**
 * After the ad closes (whatever its result), opens the kaomoji category's detail screen
 * (key_type true: kaomoji), through the grandparent fragment that holds the navigation; if
 * either ancestor is missing, nothing happens.
 */
class KaomojiMoreAction(
    private val fragment: KaomojiFragment,
    private val categories: ImageTextCategories,
) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        val parent = fragment.parentFragment ?: return
        val grand = parent.parentFragment ?: return
        NavigationErrors.navigate(grand, R.id.talleTorDetailFragment, bundleOf("key_type" to true, "data_key" to categories))
    }
}
