/*
 * Groups stateless handlers. One is a fallback for failed preference reads. Several mappers flag
 * which keyboard item, color, sticker or emoji category is selected. The remaining steps belong to
 * the Ktor client pipeline: they wrap request and response bodies so listeners get progress, turn
 * common body types into OutgoingContent, and hand out response channels as InputStreams. Each
 * pipeline step calls proceedWith only when its conditions hold, and otherwise the subject goes on
 * unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(io.ktor.util.InternalAPI::class)
package app.session.store

import android.graphics.Color
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.client.utils.observable
import io.ktor.client.content.ObservableContent as OutgoingBody
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.ChannelWriterContent
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.util.logging.KtorSimpleLogger
import app.http.transform.ResponseInputStream
import app.http.transform.TransformerKeys
import app.image.ImageUtils
import app.keyboard.item.ItemComponentLocal
import app.keyboard.state.ComposedConfig
import app.logging2.ColorItem
import app.network.CallWrapper
import io.ktor.client.plugins.observer.DelegatedResponse as DelegatingResponse
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import emoji.EmojiCategoryEvent
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import keyboard.download.EmojiCategoryContent
import keyboard.download.StickerItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import java.io.InputStream
import java.io.Serializable

public class SessionPipeline {
    /**
     * The exception is logged and then replaced by empty preferences, so readers get defaults and
     * the flow is not ended by the error.
     */
    public suspend fun loadStoredPreferences(collector: FlowCollector<Preferences>, exception: Throwable) {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)
        val defaultPrefs = emptyPreferences()
        collector.emit(defaultPrefs)
    }
    public suspend fun emitSerializedArray(channel: FlowCollector<Array<Serializable>>, array: Array<*>) {
        channel.emit(array as Array<Serializable>)
    }
    public fun mapItemsWithSelection(items: List<ItemComponentLocal>, selection: ComposedConfig): List<ItemComponentLocal> {
        // Items are matched by id, so every item whose id equals the selected item's id is marked
        // and all others are cleared.
        return items.map { it.copy(isSelected = selection.selectedItem.id == it.id) }
    }
    public fun mapColorItems(items: List<ColorItem>, composedConfig: ComposedConfig): List<ColorItem> {
        return items.map { colorItem ->
            val adjustedValue = ImageUtils.isSameColor(composedConfig.color, colorItem.color)
            colorItem.copy(isSelected = adjustedValue)
        }
    }
    public fun mapItemsWithDownloadState(items: List<ItemComponentLocal>, composedConfig: ComposedConfig): List<ItemComponentLocal> {
        return items.map { item ->
            item.copy(
                isSelected = item.isEnabled && composedConfig.downloadState.activeTask == null
            )
        }
    }
    public fun mapColorItemsByHex(items: List<ColorItem>, hex: String): List<ColorItem> {
        return items.map { colorItem ->
            val adjustedValue = try {
                ImageUtils.isSameColor(colorItem.color, Color.parseColor(hex))
            } catch (e: Exception) {
                false
            }
            colorItem.copy(isSelected = adjustedValue)
        }
    }
    public fun mapStickers(models: List<StickerModel>, value: StickerModel?): List<StickerItem> {
        return models.map { stickerModel ->
            val isSelected = stickerModel == value
            StickerItem(stickerModel, isSelected)
        }
    }
    public fun mapCategoryEvents(models: List<EmojiCategoryContent>, newContent: EmojiCategoryContent?): List<EmojiCategoryEvent> {
        return models.map { category ->
            EmojiCategoryEvent(category, category == newContent)
        }
    }
    // Wraps the outgoing body so that an upload listener set on the request gets notified.
    public suspend fun transformOutgoingContent(context: PipelineContext<Any, HttpRequestBuilder>, request: Any) {
        val engine = context.context
        // Without an upload listener attribute on the request, the method returns without
        // proceeding and the body stays as it was.
        val plugin = engine.attributes.getOrNull(TransformerKeys.HttpRequestTransformerKey) ?: return
        // The subject is taken to be OutgoingContent at this stage, and any other type fails the
        // cast.
        val transformation = request as OutgoingContent
        val requestContext = engine.executionContext
        context.proceedWith(OutgoingBody(transformation, requestContext, plugin))
    }
    // Replaces the response with one whose content reports download progress to the listener.
    public suspend fun wrapResponseContent(interceptorContext: PipelineContext<HttpResponse, *>, response: HttpResponse) {
        val transformationBase = response.call.request.attributes
        // Without a download listener attribute on the request, the original response passes on
        // untouched.
        val transformerPlugin = transformationBase.getOrNull(TransformerKeys.HttpResponseTransformerKey) ?: return
        val channel = response.content
        val parentContext = response.coroutineContext
        // A missing Content-Length header gives a null length. A value that is not numeric makes
        // toLong throw.
        val contentLength = response.headers[HttpHeaders.ContentLength]?.toLong()
        val wrappedContent = channel.observable(parentContext, contentLength, transformerPlugin)
        val originalCall = response.call
        // The new call reads its response body from the observed channel instead of the original
        // one.
        val newCall = originalCall.wrapWithContent(wrappedContent)
        val transformedResponse = newCall.response
        interceptorContext.proceedWith(transformedResponse)
    }
    public suspend fun transformRequestBody(pipelineContext: PipelineContext<Any, HttpRequestBuilder>, request: Any) {
        val wrapper = request
        val requestContext = pipelineContext.context
        val acceptHeaders = requestContext.headers[HttpHeaders.Accept]

        if (acceptHeaders == null) {
            requestContext.headers.append(HttpHeaders.Accept, "*/*")
        }

        val contentType = requestContext.contentType()
        // When no content type is set, a String falls back to text/plain and byte array, channel
        // and stream bodies fall back to application/octet-stream.
        val outgoingContent: OutgoingContent? = when (wrapper) {
            is String -> TextContent(wrapper, contentType ?: ContentType.Text.Plain)
            is ByteArray -> ByteArrayContent(wrapper, contentType ?: ContentType.Application.OctetStream)
            is ByteReadChannel -> ChannelWriterContent({ wrapper.copyTo(this) }, contentType ?: ContentType.Application.OctetStream, null, requestContext.headers[HttpHeaders.ContentLength]?.toLong())
            is OutgoingContent -> wrapper
            else -> {
                // An InputStream is copied into the writer channel as the body is sent. Any other
                // type yields null, so nothing proceeds.
                if (wrapper is InputStream) {
                    ChannelWriterContent({ wrapper.copyTo(this) }, contentType ?: ContentType.Application.OctetStream, null, requestContext.headers[HttpHeaders.ContentLength]?.toLong())
                } else {
                    null
                }
            }
        }

        // Content-Type is removed from the headers because the content now carries its own type.
        // Content that was passed through without a content type is not proceeded.
        if (outgoingContent?.contentType != null) {
            requestContext.headers.remove(HttpHeaders.ContentType)
            KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers").trace("Transformed with default transformers request body for ${requestContext.url} from ${wrapper::class}")
            pipelineContext.proceedWith(outgoingContent)
        }
    }
    // Hands a response channel out as an InputStream when an InputStream body was requested.
    public suspend fun transformResponseStream(pipelineContext: PipelineContext<HttpResponseContainer, HttpClientCall>, inputChannel: HttpResponseContainer) {
        val typeInfo = inputChannel.expectedType
        val byteReadChannel = inputChannel.response

        // Only a channel body for which an InputStream was requested is converted, and every other
        // response passes through.
        if (byteReadChannel is ByteReadChannel && typeInfo.type == InputStream::class) {
            // The call's Job is passed as the parent, so the stream is tied to that call's
            // lifetime.
            val dispatcher = pipelineContext.context.coroutineContext[Job]
            val channelInputStream = byteReadChannel.toInputStream(dispatcher)
            val newContent = HttpResponseContainer(typeInfo, ResponseInputStream(channelInputStream, pipelineContext))
            pipelineContext.proceedWith(newContent)
        }
    }
}
