package dev.norletor.haki.ads.base

import androidx.annotation.Keep

/**
 * When a full-screen ad may show: TIMEBASE waits out the placement's strategy (timebase, decay)
 * between two shows; ALWAYS shows whenever asked.
 */
@Keep
enum class ShowMode {
    TIMEBASE,
    ALWAYS,
}
