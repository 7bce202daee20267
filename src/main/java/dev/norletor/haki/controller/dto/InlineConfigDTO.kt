/*
 * Holds nullable inline ad settings plus optional variants of the same shape, and picks one
 * variant by ad type.
 */
package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.inline.BannerCollapsible

@Keep
data class InlineConfigDTO(

    var adType: AdType? = null,

    var network: Network? = null,

    var preload: Boolean? = null,

    var reload: Boolean? = null,

    var collapsible: BannerCollapsible.Position? = null,

    var refresh: InlineRefreshDTO? = null,

    var theme: InlineThemeDTO? = null,

    val variants: List<InlineConfigDTO>? = null,

    ) {
    /**
     * Returns the first variant whose adType equals the argument; gives null when variants is null
     * or nothing matches, and a null argument matches a variant with a null adType.
     */
    fun configBy(adType: AdType?): InlineConfigDTO? {
        return variants?.firstOrNull { it.adType == adType }
    }
}
