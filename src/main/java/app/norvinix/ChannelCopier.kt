/*
 * Copies a byte channel into a writer's channel through a pooled buffer. After each chunk it
 * reports the running byte count and the expected total, and it then closes the destination with
 * the source's close cause.
 */
package app.norvinix

import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.readAvailable

private class ChannelCopier(private val limit: Long?, private val source: ByteReadChannel, private val onProgress: suspend (Long, Long) -> Unit) {
    suspend fun copyTo(dst: WriterScope) {
        val buffer = ByteArrayPool.borrow()

        try {
            // A total of -1 means the size is unknown.
            val total = limit ?: -1L
            var readTotal = 0L
            while (!source.isClosedForRead) {
                val readCount = source.readAvailable(buffer)

                dst.channel.writeFully(buffer, 0, readCount)
                readTotal += readCount
                onProgress(readTotal, total)
            }
            val cause = source.closedCause
            dst.channel.close(cause)

            // An empty source that closes without error still reports progress once, as (0,
            // total).
            if (cause == null && readTotal == 0L) {
                onProgress(readTotal, total)
            }
        } finally {
            // The buffer goes back to the pool even if a write or the callback throws.
            ByteArrayPool.recycle(buffer)
        }
    }
}
