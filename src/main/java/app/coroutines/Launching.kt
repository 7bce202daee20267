package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import launcher.CoroutineLauncher

/** Launches [block] in this scope; a failure is logged instead of crashing the app. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launchSafely(this, block)
