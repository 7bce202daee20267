/*
 * Runs a handler on the activity and records the wall-clock completion time on the session for
 * completed results.
 */
package activity

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import results.ActivityResult
import results.ActivityResultCompleted
import text.TextOptions

public suspend fun CoroutineScope.timedInvoke(
    block: (suspend CoroutineScope.(Activity) -> ActivityResult)?,
    options: TextOptions,
    activity: Activity,
    holder: ActivitySession<*>,
): ActivityResult {
    // A null block falls back to the options' default handler.
    val fn = block ?: options.defaultHandler as suspend CoroutineScope.(Activity) -> ActivityResult
    return fn(this, activity).also {
        if (it is ActivityResultCompleted) {
            holder.lastCompletedAt = System.currentTimeMillis()
        }
    }
}
