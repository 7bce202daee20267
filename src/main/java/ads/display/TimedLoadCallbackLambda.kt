/*
 * Times ad loads for analytics and caps channel writes against a shared running total.
 */
package ads.display

import analytics.AnalyticsLogger
import app.view.ViewScopes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import results.AdLoaded
import results.AdResult

// Mode 0 reports how long an ad took to load and forwards the result;
// any other mode writes a buffer into a channel up to a byte limit.
class TimedLoadCallbackLambda(private val mode: Int, private val startNanos: Long, private val delegate: Any?, private val target: Any?) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
        if (mode != 0) {
            val destBuffer = p1 as java.nio.ByteBuffer
            val totalCountRemainingRef = delegate as kotlin.jvm.internal.Ref.LongRef
            val destChannel = target as java.nio.channels.WritableByteChannel
            // In this mode startNanos holds the byte limit and the ref holds the bytes written so
            // far, so size is what may still be written.
            val size = startNanos - totalCountRemainingRef.element

            // For example, with a limit of 100, 90 already written and 30 remaining, the limit is
            // narrowed to write exactly 10 and then restored. That leaves 20 bytes unread in the
            // buffer and the total at 100.
            if (size < destBuffer.remaining()) {
                val oldLimit = destBuffer.limit()
                destBuffer.limit(destBuffer.position() + size.toInt())
                // A channel write may be partial, so writing loops until the window is drained.
                while (destBuffer.hasRemaining()) {
                    destChannel.write(destBuffer)
                }
                destBuffer.limit(oldLimit)
                totalCountRemainingRef.element += size
            } else {
                var written = 0L
                while (destBuffer.hasRemaining()) {
                    val count = destChannel.write(destBuffer)
                    written += count.toLong()
                }
                totalCountRemainingRef.element += written
            }
        } else {
            val result = p1 as AdResult
            // Only successful loads are timed; every result, failed or not, is still forwarded to
            // the delegate.
            if (result is AdLoaded) {
                val elapsed = (System.nanoTime() - startNanos).nanoseconds
                val adInfo = target as AdManager
                val analytics = AnalyticsLogger.getInstance()
                val bundle = android.os.Bundle()
                bundle.putString("ad_type", adInfo.type().toString())
                bundle.putString("ad_network", adInfo.network().toString())
                bundle.putString("unit_id", adInfo.unitId)
                // Whole seconds, truncated, so a 1.8 s load logs 1.
                bundle.putLong("value", elapsed.toLong(DurationUnit.SECONDS))
                analytics.logEvent("hk_ad_load_duration", bundle)
                // The same duration is also sent as an event on an IO scope.
                ViewScopes.launchInScope(
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                    DurationEvent("hk_ad_load_duration", null, null, adInfo, elapsed)
                )
            }
            (delegate as (AdResult) -> Unit).invoke(result)
        }
    }
}
