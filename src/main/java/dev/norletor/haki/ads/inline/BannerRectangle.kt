/*
 * Declares the contract for a rectangle banner ad. It extends the same inline ad interface as
 * BannerCollapsible and restates its members without adding any, so implementations expose only
 * the shared view, load and identity calls.
 */
package dev.norletor.haki.ads.inline

import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import ads.inline.InlineAdListener as AdLoadListener
import ads.inline.AdTemplate
import ads.InlineAd as HiltViewBindingFragment
import ae.AdInflater
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

@Keep
interface BannerRectangle : HiltViewBindingFragment {

    override fun getView(activity: Activity): View

    override fun getView(activity: Activity, listener: AdLoadListener, template: AdTemplate): View

    override fun getView(activity: Activity, template: AdTemplate): View

    override fun inflate(activity: Activity, inflater: AdInflater, template: AdTemplate): View

    override fun load(activity: Activity, listener: AdLoadListener, template: AdTemplate)

    override fun network(): Network

    override fun type(): AdType

    override fun unitId(): String
}
