/*
 * Reloads the inline ad on each readyFlow emission, cancelling any reload still running.
 */
package ads.display

import ads.inline.InlineAdView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun prefetch(view: InlineAdView) {
    dev.norletor.haki.ads.fullscreen.FullscreenAds.readyFlow.collectLatest {
        loadInlineAd(view)
    }
}
