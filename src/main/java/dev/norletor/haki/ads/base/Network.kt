/*
 * Lists ad networks by a lowercase config value.
 */
package dev.norletor.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class Network(val value: String) {
    ADMOB("admob"),
    GAM("gam"),
    APPLOVIN("applovin"),
    PANGLE("pangle"),
    META("meta");

    companion object {
        fun fromString(value: String): Network {
            // The match is exact and case-sensitive; anything else, even "Admob", falls back to
            // ADMOB.
            return entries.firstOrNull { it.value == value } ?: ADMOB
        }
    }
}
