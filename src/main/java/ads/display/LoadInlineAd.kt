package ads.display

import ads.inline.InlineAdView
import android.app.Activity

/**
 * Loads the view's own ad, shaped by the view's template, and shows it in the view; a view
 * without an ad or template, or not in an activity, is left as it is.
 */
internal suspend fun loadInlineAd(view: InlineAdView) {
    val ad = view.ad ?: return
    val template = view.adapter ?: return
    val activity = view.context as? Activity ?: return
    getView(ViewLoader(ad, template), template, activity, view, null)
}
