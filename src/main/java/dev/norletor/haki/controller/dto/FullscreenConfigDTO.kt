/*
 * Holds a fullscreen ad setup in which every field may be null, plus an optional list of nested
 * variants that are looked up by ad type.
 */
package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

@Keep
data class FullscreenConfigDTO(
    var adType: AdType? = null,
    var network: Network? = null,
    var preload: Boolean? = null,
    var reload: Boolean? = null,
    var strategy: FullscreenStrategyDTO? = null,
    val variants: List<FullscreenConfigDTO>? = null,
) {

    fun configBy(adType: AdType?): FullscreenConfigDTO? {
        // Returns the first matching variant. It returns null when variants is null or nothing
        // matches, and a null argument matches a variant whose adType is null.
        return variants?.firstOrNull { it.adType == adType }
    }
}
