package clicklisteners

import android.os.Bundle
import app.json.JsonHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Coroutine body that writes a click [event] to the app's log and to Crashlytics: the event name,
 * then its parameters ([params]) as JSON when there are any; a non-null [error] is logged and
 * recorded after it. It never suspends. The third argument is the completion slot of the
 * generated coroutine classes it stands beside; it is not used.
 */
open class ClickLogTask(
    val event: String,
    val error: Throwable?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The event's parameters; none by default. */
    protected open fun params(): Bundle = Bundle()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        log()
        return Unit
    }

    /** Writes the event (and the error, if any) at once. */
    fun log() {
        val bundle = params()
        val message = if (bundle.size() > 0) "$event ${JsonHolder.gson.toJson(bundle)}" else event
        Timber.i(message)
        FirebaseCrashlytics.getInstance().log(message)
        val error = error
        if (error != null) {
            Timber.e(error)
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
