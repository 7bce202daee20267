package dev.norletor.haki.ads.fullscreen

import android.app.Activity
import ads.result.AdResult
import dev.norletor.haki.ads.base.AdType

/** A full-screen ad (interstitial, app open, rewarded) of one placement. */
interface FullscreenAd {
    fun type(): AdType

    fun unitId(): String

    /** Loads the ad for [activity]; [onLoaded] runs once it is ready to show. */
    fun load(activity: Activity, onLoaded: (() -> Unit)?)

    /** Shows the ad over [activity]; [onClosed] runs once it is closed or could not be shown. */
    fun show(activity: Activity, onClosed: (AdResult) -> Unit)
}
