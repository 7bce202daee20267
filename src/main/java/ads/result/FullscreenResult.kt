package ads.result

/** How a full-screen ad ended: [shown] is false when it was switched off or could not be shown. */
data class FullscreenResult(val shown: Boolean) : AdResult
