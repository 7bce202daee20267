/*
 * Suspends until the session's deferred result completes, then returns it.
 */
package activity

import kotlinx.coroutines.CoroutineScope

public suspend fun <T> CoroutineScope.resumeTask(session: ActivitySession<T>): T =
    session.deferredResult().await()
