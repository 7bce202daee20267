/*
 * A suspending entry point that only asks the controller to refresh its theme.
 */
package keyboard

import kotlinx.coroutines.CoroutineScope

class ThemeRefreshLoader(private val controller: AdController) {
    suspend fun load(scope: CoroutineScope) {
        controller.refreshTheme()
    }
}
