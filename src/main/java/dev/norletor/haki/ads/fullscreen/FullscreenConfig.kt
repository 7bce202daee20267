package dev.norletor.haki.ads.fullscreen

import ads.result.AdResult
import app.dialogs.DialogAction

/**
 * How one full-screen show goes: [onFailed] runs when there is no ad to show (with the failed
 * result), [dialogAction] closes the loading dialog, and [onResult] gets what the show ended with.
 */
class FullscreenConfig {
    var onFailed: ((Any?) -> Unit)? = null
    var dialogAction: DialogAction? = null
    var onResult: ((AdResult) -> Unit)? = null
}
