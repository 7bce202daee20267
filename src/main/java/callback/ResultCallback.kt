package callback

/** Receives the result of a request, or the error that ended it. */
interface ResultCallback {
    fun onResult(result: Any?, error: Throwable?)
}
