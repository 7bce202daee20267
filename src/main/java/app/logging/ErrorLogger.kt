package app.logging

import timber.log.Timber

/** Writes an error to a debug log (a Timber tree); [flags] 0 logs it as an error with its trace. */
object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable, target: Timber.Tree, flags: Int) {
        if (flags == 0) target.e(error) else target.w(error)
    }
}
