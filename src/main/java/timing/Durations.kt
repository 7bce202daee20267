package timing

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Conversions of durations held as nanoseconds. */
object Durations {
    @JvmField
    val marker: Int = 0

    /** [nanos] in whole [unit]s (rounded down). */
    @JvmStatic
    fun toLong(nanos: Long, unit: DurationUnit): Long = nanos.toDuration(DurationUnit.NANOSECONDS).toLong(unit)
}
