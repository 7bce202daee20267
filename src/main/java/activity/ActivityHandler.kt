package activity

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The main-thread handler of one ad show over an activity: [startTime] is when the show was asked
 * for, [pending] the callback posted to end the wait, and [ready] is set once the ad was handled.
 */
class ActivityHandler(val pending: Runnable) : Handler(Looper.getMainLooper()) {
    val startTime: Long = System.currentTimeMillis()
    val ready: AtomicBoolean = AtomicBoolean(false)
}
