package app.image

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
        // An existing file counts as success with no request made, unless overwrite is set.
        if (file.exists() && !overwrite) {
            return true
        }
        // Each attempt builds its own client and closes it in finally, whether fetch succeeds,
        // fails or retries.
        val client = ze.i.a(ze.h.c)

        return try {
            fetch(client)
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            client.close()
        }
    }

    private suspend fun fetch(client: ze.d_2): Boolean {
        val httpUrl = lf.c.g(url)
        val request = if_.d_2()
        lf.e0_2.b(request.a, httpUrl)
        request.b(lf.v_2.b)
        val response = jf.k_2(request, client).c()
        if (response.f() == lf.x_2.g) {
            // The body is written on the IO dispatcher because file writes block.
            withContext(Dispatchers.IO) {
                StreamToFileCoroutine(
                    overwrite,
                    file,
                    response,
                ).invoke()
            }
            return true
        }

        val message = ha.l_2.d(response, jk.a_2.a)
        handleResponseBody(message)

        // The throw is caught in download, so the third attempt returns false instead of retrying.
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
