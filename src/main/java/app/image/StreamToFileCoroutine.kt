/*
 * Copies an HTTP response body into a file and returns the number of bytes copied. When asUrl is
 * true, the file is first deleted and recreated empty.
 */
package app.image

import io.ktor.client.statement.HttpResponse as HttpResponseBase
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose
import java.io.File

@OptIn(io.ktor.util.InternalAPI::class)
internal suspend fun StreamToFileCoroutine(
    asUrl: Boolean,
    file: File,
    response: HttpResponseBase
): Long {
    if (asUrl) {
        try {
            file.delete()
        } catch (_: Exception) {
        }
        file.createNewFile()
    }
    return response.content.copyAndClose(file.writeChannel(), Long.MAX_VALUE)
}
