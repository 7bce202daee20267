package dev.norletor.haki.ads.fullscreen

import dev.norletor.haki.ads.base.AdType

/** A full-screen ad (interstitial, app open, rewarded) of one placement. */
interface FullscreenAd {
    fun type(): AdType

    fun unitId(): String
}
