package theme.ui

import app.adapter.ThemeItem
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import java.io.Serializable

/** A tap on a category's theme opens its preview, with the item and the category as arguments. */
class ThemeItemClickLambda(
    private val fragment: ThemeCategoryFragment,
    private val category: KeyboardCategory
) : (ThemeItem) -> Unit {
    override fun invoke(item: ThemeItem) {
        val model = item.item as? Serializable ?: return
        ThemePreviewNavigationLambda(fragment, model, category).invoke()
    }
}
