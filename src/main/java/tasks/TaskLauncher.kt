package tasks

import app.view.ViewScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches background work in a scope whose crashes are reported (see [ViewScopes.launchInScope]). */
object TaskLauncher {
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        ViewScopes.launchInScope(scope, block as Function2<Any?, Any?, Any?>)
}
