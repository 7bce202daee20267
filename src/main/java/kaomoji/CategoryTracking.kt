package kaomoji

import com.google.firebase.analytics.ParametersBuilder
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories

/**
 * Adds the category's title to an ad tracking bundle: as kaomojiName for kind 0 (kaomoji), as
 * talleTorName for kind 1 (text art). Nothing is added when the title is null.
 */
class CategoryTracking(
    private val categories: ImageTextCategories,
    private val kind: Int,
) : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        val name = categories.textTitle ?: return
        params.param(if (kind == 0) "kaomojiName" else "talleTorName", name)
    }
}
