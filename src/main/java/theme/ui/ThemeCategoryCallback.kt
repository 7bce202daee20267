package theme.ui

import app.image.NavigationErrors
import hometabs.HomeTabFragment

/**
 * The category page's merged callback; [kind] 6 is its back key, which goes up from the page's
 * screen; on the home screen, the first screen, it leaves through home's exit.
 */
class ThemeCategoryCallback(private val fragment: ThemeCategoryFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                val home = fragment.parentFragment?.parentFragment as? HomeTabFragment
                if (home != null) home.leave() else NavigationErrors.navigateUpSafely(fragment)
            }
        }
    }
}
