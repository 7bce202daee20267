package app.time

import kotlin.time.Duration

/** Duration helpers for Java callers (a Duration is a plain long there). */
object DurationUtils {
    /** Class-initialisation marker kept by the optimiser; read only to load this class. */
    @JvmField
    val initMarker: Int = 0

    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}
