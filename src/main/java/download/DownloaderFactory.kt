package download

import io.ktor.client.HttpClient

/** What a downloader fetches. */
enum class DownloaderType {
    STICKER,
}

/** Makes the HTTP client a download of the given [DownloaderType] runs on. */
object DownloaderFactory {
    fun create(type: DownloaderType): HttpClient = when (type) {
        DownloaderType.STICKER -> HttpClient()
    }
}
