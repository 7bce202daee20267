package dev.norletor.haki.ads.fullscreen

import adcore.AdListener
import adresult.AdError

/**
 * Told what happens to one full-screen ad: besides the load, impression and revenue, when it is
 * shown, tapped, closed or could not be shown, and the reward a rewarded ad grants.
 */
interface FullscreenAdCallback : AdListener {
    fun onAdShown()

    fun onAdClicked()

    fun onAdDismissed()

    fun onAdShowFailed(error: AdError)

    /** [reward] is the network's reward report. */
    fun onUserEarnedReward(reward: Any?)
}
