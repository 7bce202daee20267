@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package copy

import io.ktor.utils.io.copyTo
import io.ktor.utils.io.ByteBufferChannel as d0_2
import io.ktor.utils.io.ByteChannel as e0_2
import io.ktor.utils.io.ByteReadChannel as i0_2

// Copies everything from source into target; a failure is passed on to the source channel.
suspend fun ChannelPipeCopy(source: i0_2, target: e0_2) {
	// Source must also be a d0_2 at runtime, or the catch block's cast throws.
	try {
		// Long.MAX_VALUE leaves the copied byte count effectively unlimited.
		source.copyTo(target, Long.MAX_VALUE)
	} catch (cause: Throwable) {
		(source as d0_2).cancel(cause)
	}
}
