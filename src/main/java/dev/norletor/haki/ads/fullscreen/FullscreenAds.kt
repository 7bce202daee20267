package dev.norletor.haki.ads.fullscreen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the full-screen ads can be loaded yet: [readyFlow] turns true once [markReady] is called. */
object FullscreenAds {
    private val ready = MutableStateFlow(false)

    val readyFlow: StateFlow<Boolean> = ready.asStateFlow()

    fun markReady() {
        ready.value = true
    }
}
