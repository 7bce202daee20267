package theme.ui

import app.image.NavigationErrors

/**
 * The category page's merged callback; [kind] 6 is its back key, which goes up from the page's
 * screen.
 */
class ThemeCategoryCallback(private val fragment: ThemeCategoryFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> NavigationErrors.navigateUpSafely(fragment)
        }
    }
}
