/*
 * Carries the fullscreen show-strategy settings as nullable fields, where null means the setting
 * was not supplied.
 */
package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import dev.norletor.haki.ads.base.ShowMode
import dev.norletor.haki.ads.fullscreen.FullscreenStrategy

@Keep
data class FullscreenStrategyDTO(
    var mode: ShowMode? = null,
    var timebase: Long? = null,
    var decay: Long? = null,
    var decayMax: Long? = null,
    var decayPer: FullscreenStrategy.DecayPer? = null,
    var step: Int? = null,
)
