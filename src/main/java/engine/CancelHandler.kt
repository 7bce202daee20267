package engine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Mode 0 cancels the job only when a cause is given, carrying its message;
 * any other mode cancels the job without a cause.
 */
class CancelHandler(private val job: Job, private val mode: Int) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            // Only the message is carried over; the cause itself is not attached, and a null cause
            // leaves the job running.
            0 -> if (cause != null) job.cancel(CancellationException(cause.message))
            else -> job.cancel(null)
        }
    }
}
