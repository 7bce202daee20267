package dev.norletor.haki.ads.fullscreen

import androidx.annotation.Keep

/** How the wait between two full-screen ads grows. */
@Keep
class FullscreenStrategy {
    /** What one decay step is counted per: each ad shown, or each app session. */
    @Keep
    enum class DecayPer {
        AD,
        SESSION,
    }
}
