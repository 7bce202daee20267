package activity

import kotlinx.coroutines.Deferred

/**
 * One job run for an activity: the [deferredResult] it ends with, and the time (ms since the
 * epoch) it last completed, 0 while it never has.
 */
class ActivitySession<T>(private val result: Deferred<T>) {
    @Volatile
    var lastCompletedAt: Long = 0L

    fun deferredResult(): Deferred<T> = result
}
