package dev.norletor.haki.ads.fullscreen

import events.AdEvent
import events.ErrorEvent
import events.FailedEvent

/** The listeners of one full-screen ad request: what it reports when it fails, shows an event or errs. */
class FullscreenBuilder {
    var onFailed: ((FailedEvent) -> Unit)? = null
    var onEvent: ((AdEvent) -> Unit)? = null
    var onError: ((ErrorEvent) -> Unit)? = null
}
