package inlineads

import adresult.AdError
import ads.result.LoadedAdResult

/** The inline-ad templates are the display code's listeners. */
typealias AdListener = ads.inline.AdTemplate

/** Told what one inline ad load ends with: each loaded result and each failure. */
interface InlineAdCallback {
    fun onAdLoaded(result: LoadedAdResult)

    fun onAdFailed(error: AdError)
}

/**
 * The events of one shared inline ad load: the [callbacks] it tells, and every [loaded] result and
 * [failures] seen so far, so that a callback attached later can be told them again.
 */
class InlineAdData : InlineAdCallback {
    var callbacks: Array<InlineAdCallback> = emptyArray()
    val loaded: MutableList<LoadedAdResult> = mutableListOf()
    val failures: MutableList<AdError> = mutableListOf()

    override fun onAdLoaded(result: LoadedAdResult) {
        loaded.add(result)
        for (callback in callbacks) callback.onAdLoaded(result)
    }

    override fun onAdFailed(error: AdError) {
        failures.add(error)
        for (callback in callbacks) callback.onAdFailed(error)
    }
}
