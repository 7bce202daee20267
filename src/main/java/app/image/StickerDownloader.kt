/*
 * Downloads every sticker file of a model into its sticker dir and reports the outcome as one
 * Boolean on the collecting flow. All downloads are started on the given scope before any is
 * awaited, and any exception turns into a false result. The HTTP client is closed after each
 * attempt, successful or not.
 */
package app.image

import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.client.HttpClient as ResourceHandle
import util.ContextHelper
import java.io.File

class StickerDownloader(
    private val model: StickerModel,
    private val resource: ResourceHandle,
    private val ioScope: CoroutineScope
) {

    suspend fun FlowCollector<Boolean>.download() {
        val dir = File(ContextHelper.stickerDir(model))
        if (!dir.exists())
            dir.mkdirs()
        try {
            // Start every sticker download first, then wait for all of them.
            val results = model.sticker.map {
                // Each call yields a deferred Boolean; mapping first lets the downloads run
                // concurrently.
                downloadUrlFile(
                    url = "https://assets.example/phone-keyboard/result/sticker/${model.name}/$it",
                    file = File("${ContextHelper.stickerDir(model)}/$it"),
                    scope = ioScope
                )
            }.awaitAll()

            // An empty sticker list makes all return true, so true is emitted.
            if (results.all { it }) {
                emit(true)
            } else {
                emit(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(false)
        } finally {
            // Closing here means this client cannot serve a later call.
            resource.close()
        }
    }
}
