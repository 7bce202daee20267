/*
 * Function classes that adapt one callback shape to another, so they can be passed where a typed
 * function is expected. Several forward their argument unchanged; others wrap events into
 * ErrorResult, filter by status or convert results to String. FullscreenSetup ties three adapters
 * onto one builder, so every failure route reaches the same callback.
 */
package keyboard.download

import callbacks.CallbackAdapter
import dev.norletor.haki.ads.fullscreen.FullscreenBuilder
import events.AdEvent
import events.ErrorEvent
import events.ErrorResult
import events.FailedEvent
import parsing.Token
import status.StatusEvent
import tracking.TrackingScope

internal class ForwardingLambda(
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback(p1)
    }
}

internal class TrackingForwarder(
    private val callback: (TrackingScope) -> Unit
) : (TrackingScope) -> Unit {
    override fun invoke(p1: TrackingScope) {
        callback(p1)
    }
}

internal class ForwardingCallback(
    private val callback: (AdEvent) -> Unit
) : (AdEvent) -> Unit {
    override fun invoke(p1: AdEvent) {
        callback(p1)
    }
}

internal class ForwardingLambda2(
    private val callback: (ErrorResult) -> Unit
) : (FailedEvent) -> Unit {
    override fun invoke(p1: FailedEvent) {
        callback(ErrorResult(p1.error, null))
    }
}

internal class ErrorEventForwarder(
    private val callback: (ErrorResult) -> Unit
) : (ErrorEvent) -> Unit {
    override fun invoke(p1: ErrorEvent) {
        callback(ErrorResult(p1.error, null))
    }
}

internal class FullscreenSetup(
    private val callback: (ErrorResult) -> Unit
) : (FullscreenBuilder) -> Unit {
    override fun invoke(p1: FullscreenBuilder) {
        p1.onFailed = ForwardingLambda2(callback)
        // The same error callback is also handed to CallbackAdapter, together with 22, for the
        // builder's event hook.
        p1.onEvent = CallbackAdapter(callback, 22)
        p1.onError = ErrorEventForwarder(callback)
    }
}

internal class StatusForwarder(
    private val callback: (Boolean) -> Unit
) : (StatusEvent) -> Unit {
    override fun invoke(p1: StatusEvent) {
        val status = p1.status
        // Only statuses 2 and 3 call back with true; every other status is ignored, and false is
        // never reported.
        if (status == 2 || status == 3) {
            callback(true)
        }
    }
}

internal class TokenToString(
    private val callback: (Token) -> Any?
) : (Token) -> String {
    override fun invoke(p1: Token): String {
        // A null result becomes the string "null", since Kotlin's Any?.toString() handles null.
        return callback(p1).toString()
    }
}

internal class ForwardingLambda3(
    private val callback: (Throwable) -> Throwable
) : (Throwable) -> Throwable? {
    // Keeps the copy only when its message matches the original; any failure yields null.
    override fun invoke(p1: Throwable): Throwable? {
        return runCatching {
            val result = callback(p1)
            // A result whose message equals p1.toString() is kept as well. For example, with
            // IOException("x") as p1, a result with message "java.io.IOException: x" passes.
            if (p1.message != result.message && result.message != p1.toString()) null else result
        }.getOrNull()
    }
}
