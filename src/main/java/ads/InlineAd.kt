package ads

import android.app.Activity
import android.view.View
import ads.inline.AdTemplate
import ads.inline.InlineAdListener
import ae.AdInflater
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

/**
 * An ad shown inside a screen (banner, rectangle, collapsible banner, native): it builds its view
 * for an activity, shaped by a [AdTemplate], and reports its loads to an [InlineAdListener].
 */
interface InlineAd {
    fun getView(activity: Activity): View

    fun getView(activity: Activity, listener: InlineAdListener, template: AdTemplate): View?

    fun getView(activity: Activity, template: AdTemplate): View

    fun inflate(activity: Activity, inflater: AdInflater, template: AdTemplate): View

    fun load(activity: Activity, listener: InlineAdListener, template: AdTemplate)

    fun network(): Network

    fun type(): AdType

    fun unitId(): String
}
