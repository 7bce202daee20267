package app.adapter

import kotlinx.coroutines.delay

/**
 * Retries with doubling waits: at most [maxAttempts] attempts, the first after [firstDelayMs], then
 * 1 s, 2 s, 4 s... apart.
 */
class BackoffPolicy(val maxAttempts: Int, val firstDelayMs: Long) {
    /** The first non-null answer of [attempt], or null when every attempt failed or threw. */
    suspend fun <T : Any> retry(attempt: suspend () -> T?): T? {
        var wait = firstDelayMs
        repeat(maxAttempts) { n ->
            if (wait > 0) delay(wait)
            try {
                attempt()?.let { return it }
            } catch (e: Exception) {
                // A failed attempt counts like an empty answer.
            }
            wait = if (n == 0) 1_000L else wait * 2
        }
        return null
    }
}
