package app.configs

import ads.result.AdResult
import dev.norletor.haki.ads.fullscreen.FullscreenConfig
import dev.norletor.haki.ads.fullscreen.FullscreenOptions

object FullscreenConfigs {
    /** The config of one show: what [config] sets, with [wrapCallback] getting the show's result. */
    fun create(config: FullscreenOptions, wrapCallback: (AdResult) -> Unit): FullscreenConfig =
        FullscreenConfig().also {
            config(it)
            it.onResult = wrapCallback
        }
}
