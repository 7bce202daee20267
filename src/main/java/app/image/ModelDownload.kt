package app.image

import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of [modelDownloadFlow]: downloads the theme's zip from the content server into the
 * model's directory and unpacks it (ZipDownloadCoroutine), emitting true on success and false on
 * failure. Progress goes to [progressListener] as (percent, 100); [forWallpaper] asks for the
 * archive to replace one already there. The client is closed when done.
 */
suspend fun downloadModel(
    collector: FlowCollector<Any>,
    model: KeyboardModel,
    client: HttpClient,
    forWallpaper: Boolean,
    progressListener: ((Long, Long) -> Unit)?
) {
    collector.ZipDownloadCoroutine(model, client, forWallpaper) { percent ->
        progressListener?.invoke(percent.toLong(), 100L)
    }
}
