package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import dev.norletor.haki.ads.base.Network

@Keep
data class AdManagerConfig(
    val mediation: Network = Network.ADMOB,
    val inline: InlineConfigDTO? = null,
    val fullscreen: FullscreenConfigDTO? = null,
    val placements: List<PlacementConfig>? = null,
)
