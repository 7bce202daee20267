package app.http.transform

import io.ktor.client.content.ProgressListener
import io.ktor.util.AttributeKey

/**
 * The request attribute keys under which Ktor's BodyProgress plugin keeps the upload and download
 * listeners (set by `onUpload`/`onDownload`). Ktor keeps its own keys private; an AttributeKey
 * equals another of the same name, so these find the same entries.
 */
object TransformerKeys {
    @JvmField
    val HttpRequestTransformerKey: AttributeKey<ProgressListener> = AttributeKey("UploadProgressListenerAttributeKey")

    @JvmField
    val HttpResponseTransformerKey: AttributeKey<ProgressListener> = AttributeKey("DownloadProgressListenerAttributeKey")
}
