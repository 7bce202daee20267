package timing

/** A moment of [MonotonicClock]: [startNanos] is its reading then. */
class ElapsedTimer(@JvmField val startNanos: Long) {
    companion object {
        /** The time, in nanoseconds, passed since the clock read [startNanos]. */
        @JvmStatic
        fun elapsedSince(startNanos: Long): Long = MonotonicClock.now() - startNanos
    }
}
