/*
 * Downloads a URL into a file over HTTP with a Ktor client and reports success as a Boolean.
 * download skips the request when the file exists and overwrite is off, then runs fetch and turns
 * any exception into false. fetch sends a GET and, on 200, hands the response to
 * StreamToFileCoroutine on the IO dispatcher. Any other status passes the body text to
 * handleResponseBody, then either throws or starts a new task with the next attempt number on the
 * shared scope and awaits its result.
 */
package app.image

import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FileDownloadTask(
    private val attempt: Int,
    private val file: File,
    private val url: String,
    private val coroutineScope: CoroutineScope,
    private val overwrite: Boolean,
) {
    suspend fun download(): Boolean {
        if (file.exists() && !overwrite) {
            return true
        }
        val client = io.ktor.client.HttpClient()

        return try {
            fetch(client)
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            // Each retry builds its own client, so this one closes only after the awaited retry
            // finishes.
            client.close()
        }
    }

    private suspend fun fetch(client: io.ktor.client.HttpClient): Boolean {
        val httpUrl = url.encodeURLPath()
        val request = io.ktor.client.request.HttpRequestBuilder()
        request.url.takeFrom(httpUrl)
        request.method = io.ktor.http.HttpMethod.Get
        val response = io.ktor.client.statement.HttpStatement(request, client).execute()
        if (response.status == io.ktor.http.HttpStatusCode.OK) {
            withContext(Dispatchers.IO) {
                StreamToFileCoroutine(
                    overwrite,
                    file,
                    response,
                )
            }
            return true
        }

        val message = response.bodyAsText(Charsets.UTF_8)
        handleResponseBody(message)

        // Starting from attempt 1, non-OK answers at attempts 1 and 2 retry, while at 3 the throw
        // is caught in download and yields false.
        if (attempt == 3) {
            throw FileNotFoundException(url)
        }

        // Retry with the next attempt number on the same scope
        val deferred = coroutineScope.async {
            val task = FileDownloadTask(
                attempt + 1,
                file,
                url,
                coroutineScope,
                overwrite,
            )
            task.download()
        }
        val result = deferred.await()
        return result == true
    }
}
