/*
 * Mirrors the strategy fields of FullscreenStrategyDTO, pairing each setting with a default and an
 * optional second value in RemoteData. Most defaults are fixed constants, but timebase and
 * decayMax are filled from HakiPreferences.
 */
package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import dev.norletor.haki.ads.base.ShowMode
import dev.norletor.haki.ads.fullscreen.FullscreenStrategy
import dev.norletor.haki.controller.placement.RemoteData
import app.talralix.HakiPreferences

// 全屏广告策略
@Keep
data class FullscreenStrategyRemoteData(
    var mode: RemoteData<ShowMode> = RemoteData(ShowMode.TIMEBASE, null),
    var timebase: RemoteData<Long> = HakiPreferences.fullscreenTimebase.let { RemoteData(it.defaultValue, it.localValue.value) },
    var decay: RemoteData<Long> = RemoteData(0L, null),
    var decayMax: RemoteData<Long> = HakiPreferences.fullscreenTimebaseDecayMax.let {
        // The preference is read each time an instance is built without decayMax, so its default
        // and current local value are copied at that moment.
        RemoteData(
            it.defaultValue,
            it.localValue.value
        )
    },
    var decayPer: RemoteData<FullscreenStrategy.DecayPer> = RemoteData(FullscreenStrategy.DecayPer.AD, null),
    var step: RemoteData<Int> = RemoteData(0, null),
)
