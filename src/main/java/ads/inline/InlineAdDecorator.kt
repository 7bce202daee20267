package ads.inline

import android.app.Activity
import android.view.View
import ads.InlineAd
import app.lifecycle.LogTagDelegate
import dev.norletor.haki.controller.placement.Placement
import timber.log.Timber

/** An inline ad of [placement] that adds a behaviour around [ad]; everything else is [ad]'s. */
open class InlineAdDecorator(val placement: Placement, val ad: InlineAd) : InlineAd by ad {
    open val log: Timber.Tree by LogTagDelegate("InlineAdDecorator")

    override fun getView(activity: Activity, listener: InlineAdListener, template: AdTemplate): View? =
        ad.getView(activity, listener, template)

    override fun toString(): String = "${javaClass.simpleName}($ad)"
}
