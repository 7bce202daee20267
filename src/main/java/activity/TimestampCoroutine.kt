/*
 * Runs the block in the current scope and, for a completed result, stamps the session's
 * lastCompletedAt.
 */
package activity

import kotlinx.coroutines.CoroutineScope
import results.ActivityResult
import results.ActivityResultCompleted

public suspend fun CoroutineScope.timestampCoroutine(
    block: suspend CoroutineScope.() -> ActivityResult,
    holder: ActivitySession<*>,
): ActivityResult =
    block(this).also {
        if (it is ActivityResultCompleted) {
            holder.lastCompletedAt = System.currentTimeMillis()
        }
    }
