/*
 * Suspend block that passes the shared ObjectRef's element to the callback, read when it runs
 * rather than when it is built.
 */
package app.giphy.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CallbackInvokeCoroutine(
    val callback: Function1<Any?, Unit>,
    val valueRef: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(valueRef.element)
    }
}
