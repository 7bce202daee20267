package activity

import android.view.View
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeps requesting layout passes for three seconds.
 */
public suspend fun CoroutineScope.delayedLayoutStart(view: View) {
    // The timeout cancels the endless loop and yields null rather than throwing.
    withTimeoutOrNull(3.seconds) {
        layoutRequestLoop(view)
    }
}
