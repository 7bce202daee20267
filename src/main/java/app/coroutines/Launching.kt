package app.coroutines

import kotlinx.coroutines.CoroutineScope
import launcher.CoroutineLauncher

/** Launches [block] in this scope and returns at once; a failure is logged instead of crashing the app. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit) {
    CoroutineLauncher.launchSafely(this, block)
}
