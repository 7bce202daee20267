/*
 * Navigates from a category page's grandparent fragment to the theme preview, passing the theme
 * and category in a bundle.
 */
package theme.ui

import androidx.core.os.bundleOf
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import core.navigate
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class ThemePreviewNavigationLambda(
    private val fragment: ThemeCategoryFragment,
    private val serializable: Serializable,
    private val category: KeyboardCategory
) : Lambda<Unit?>(0), () -> Unit? {
    /**
     * Two levels up is the fragment that navigates; if either ancestor is null, no navigation
     * happens and the call returns null.
     */
    override fun invoke(): Unit? = fragment.parentFragment
        ?.parentFragment
        ?.navigate(
            R.id.themePreviewFragment,
            bundleOf(
                "THEME_MODEL_KEY" to serializable,
                "CATEGORY_KEY" to category
            )
        )
}
