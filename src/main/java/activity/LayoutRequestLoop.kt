package activity

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Requests a layout pass of the root view every 50 ms until cancelled.
 */
public suspend fun CoroutineScope.layoutRequestLoop(view: View): Nothing {
    // The first request comes 50 ms after start, not immediately.
    delay(50)
    // Never returns normally; only cancellation ends this loop.
    while (true) {
        view.rootView?.requestLayout()
        delay(50)
    }
}
