/*
 * Enumerates ad formats, each with an id string equal to its name, and groups them into four
 * fullscreen and four inline formats, with UNDEFINED in neither group.
 */
package dev.norletor.haki.ads.base

import androidx.annotation.Keep

import dummy.DummyAd

@Keep
enum class AdType(
    val id: String
) {
    UNDEFINED("UNDEFINED"),
    BANNER("BANNER"),
    BANNER_RECTANGLE("BANNER_RECTANGLE"),
    BANNER_COLLAPSIBLE("BANNER_COLLAPSIBLE"),
    NATIVE("NATIVE"),
    INTERSTITIAL("INTERSTITIAL"),
    APP_OPEN("APP_OPEN"),
    REWARDED("REWARDED"),
    REWARDED_INTERSTITIAL("REWARDED_INTERSTITIAL");

    companion object {
        /**
         * Compares entry names ignoring case, so "native" gives NATIVE; any unmatched string gives
         * UNDEFINED.
         */
        fun fromString(value: String): AdType =
            entries.find { it.name.equals(value, ignoreCase = true) } ?: UNDEFINED
    }

    val isFullscreen: Boolean
        get() = this == INTERSTITIAL || this == APP_OPEN || this == REWARDED || this == REWARDED_INTERSTITIAL
    val isInline: Boolean
        get() = this == BANNER || this == BANNER_COLLAPSIBLE || this == NATIVE || this == BANNER_RECTANGLE
    val isCollapsible: Boolean
        get() = this == BANNER_COLLAPSIBLE
    val isRewarded: Boolean
        get() = this == REWARDED || this == REWARDED_INTERSTITIAL
    /**
     * True for plain BANNER only; collapsible and rectangle banners return false.
     */
    val isBanner: Boolean
        get() = this == BANNER

    fun dummyAd(): DummyAd = DummyAd()
}
