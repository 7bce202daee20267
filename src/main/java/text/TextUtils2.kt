package text

import io.ktor.http.encodeURLPath

/** Image URLs as the image loader takes them. */
object TextUtils2 {
    /** [url] as given, or with its path percent-encoded when [encode]. */
    @JvmStatic
    fun resolveUrl(url: String, encode: Boolean): String = if (encode) url.encodeURLPath() else url
}
