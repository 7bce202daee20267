package copy

import io.ktor.utils.io.copyTo
import io.ktor.utils.io.ByteChannel as e0_2
import io.ktor.utils.io.ByteWriteChannel as l0_2

// Copies everything from source into target; a failure is passed on to the source channel.
suspend fun ChannelSinkCopy(source: e0_2, target: l0_2) {
	try {
		// Long.MAX_VALUE leaves the copied byte count effectively unlimited.
		source.copyTo(target, Long.MAX_VALUE)
	} catch (cause: Throwable) {
		// Catching Throwable also catches cancellation.
		source.close(cause)
	}
}
