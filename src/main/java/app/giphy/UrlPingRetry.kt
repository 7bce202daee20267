/*
 * Pings a URL with GET through a Firebase Performance instrumented connection, up to attempts
 * times, stopping at the first 200 response; when attempts is zero or less, no request is made.
 */
package app.giphy

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay

suspend fun urlPingRetry(attempts: Int, url: String, delayTime: Long) {
    for (i in 0 until attempts) {
        try {
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                // A non-200 reply retries at once, with no delay.
                if (connection.responseCode == 200) {
                    break
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            // The wait happens only between attempts, never after the last failure.
            if (attempts - 1 > i) {
                delay(delayTime)
            } else {
                break
            }
        }
    }
}
