package timing

/** The clock the ad timings read: System.nanoTime counted from when this class was first used. */
object MonotonicClock {
    @JvmField
    val marker: Int = 0

    /** The System.nanoTime reading the clock counts from. */
    @JvmField
    val zeroNanos: Long = System.nanoTime()

    /** Nanoseconds since [zeroNanos]. */
    @JvmStatic
    fun now(): Long = System.nanoTime() - zeroNanos
}
