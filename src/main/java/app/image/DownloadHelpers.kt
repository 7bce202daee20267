package app.image

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts downloading [url] into [file] on [scope] (an existing file is kept); the result is true
 * once the file is there. Up to three requests are made (see FileDownloadTask).
 */
fun downloadUrlFile(url: String, file: File, scope: CoroutineScope): Deferred<Boolean> =
    scope.async { FileDownloadTask(1, file, url, scope, false).download() }

/** Logs the body the server sent with a failed download. */
fun handleResponseBody(body: String) {
    ShareUtils.log("Download failed: $body")
}
