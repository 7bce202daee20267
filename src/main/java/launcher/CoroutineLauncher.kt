package launcher

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/** Launches work whose failure is logged instead of crashing the app. */
object CoroutineLauncher {
    fun launchSafely(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(CoroutineExceptionHandler { _, error -> Timber.e(error) }, block = block)
}
