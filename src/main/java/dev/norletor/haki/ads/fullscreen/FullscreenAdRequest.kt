package dev.norletor.haki.ads.fullscreen

import ads.result.AdResult
import adresult.AdError

/**
 * A pending request for the full-screen [ad]: it ends once, with the ad's result or with an
 * error (for example code 5 when the load timed out); later endings are ignored.
 */
class FullscreenAdRequest(
    val ad: FullscreenAd,
    private val onResult: (AdResult) -> Unit,
) {
    var finished = false
        private set

    fun complete(result: AdResult) {
        if (finished) return
        finished = true
        onResult(result)
    }

    fun fail(error: AdError) = complete(error)
}
