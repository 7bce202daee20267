package app.download

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import io.ktor.http.isSuccess
import java.io.File
import java.io.IOException

/**
 * Downloads [url] into [file]. An existing file is kept unless [overwrite]; the file is written
 * only once the whole body has arrived, so a failed download leaves no partial file.
 */
suspend fun downloadFile(url: String, file: File, overwrite: Boolean = false) {
    if (file.exists() && !overwrite) return
    HttpClient().use { client ->
        val response = client.get(url)
        if (!response.status.isSuccess()) throw IOException("HTTP ${response.status.value} for $url")
        val bytes = response.readBytes()
        file.parentFile?.mkdirs()
        val partial = File(file.path + ".part")
        partial.writeBytes(bytes)
        if (!partial.renameTo(file)) {
            file.delete()
            partial.renameTo(file)
        }
    }
}
