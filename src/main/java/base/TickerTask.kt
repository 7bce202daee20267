package base

import java.util.TimerTask

/**
 * The application's one-second tick: counts the seconds since the app started.
 */
class TickerTask : TimerTask() {
    companion object {
        @JvmStatic
        @Volatile
        var seconds = 0L
            private set
    }

    override fun run() {
        seconds++
    }
}
