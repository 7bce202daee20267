/*
 * Disposes the wrapped handle on every invocation, ignoring the cause.
 */
package engine

import kotlinx.coroutines.DisposableHandle

class DisposeHandler(private val handle: DisposableHandle) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
