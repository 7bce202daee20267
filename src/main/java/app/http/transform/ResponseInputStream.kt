package app.http.transform

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.io.InputStream

/**
 * The InputStream handed out for a response body read as a stream (Ktor's DefaultTransform):
 * reads go to the stream over the response channel, and closing it also completes the response.
 */
class ResponseInputStream(
    private val stream: InputStream,
    private val context: PipelineContext<HttpResponseContainer, HttpClientCall>,
) : InputStream() {
    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() {
        super.close()
        stream.close()
        (context.context.response.coroutineContext[Job] as CompletableJob).complete()
    }
}
