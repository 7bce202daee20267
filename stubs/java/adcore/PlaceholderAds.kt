// Stand-in (stubs/): the ad networks are not rebuilt. These are the ads the Haki ad manager hands
// out for a placement: they are ready at once and show a plain placeholder in place of the
// network's ad (an inline view here; the native formats use their template's layout).
package adcore

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.InlineAd
import ads.inline.AdTemplate
import ads.inline.InlineAdListener
import ads.inline.InlineAdView
import ads.result.AdResult
import ads.result.FullscreenResult
import ads.result.LoadedAdResult
import ae.AdInflater
import c7.dpToPx
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.ads.helper.PlaceholderView
import dev.norletor.haki.ads.inline.NativeTemplate
import dev.norletor.haki.controller.placement.Placement

/** The full-screen ad of [placement], with its resolved type and unit. */
class PlaceholderFullscreenAd(private val placement: Placement) : FullscreenAd {
    override fun type(): AdType = placement.adType.v

    override fun unitId(): String = placement.unitId.v.id

    /** The placeholder needs nothing fetched: it is ready at once, on the main thread. */
    override fun load(activity: Activity, onLoaded: (() -> Unit)?) {
        if (onLoaded != null) Handler(Looper.getMainLooper()).post { onLoaded() }
    }

    /**
     * Shows a full-screen placeholder with a close button; [onClosed] runs when it is closed. A
     * switched-off placement or a finishing activity shows nothing and calls [onClosed] at once.
     */
    override fun show(activity: Activity, onClosed: (AdResult) -> Unit) {
        if (placement.enable.v == false || activity.isFinishing || activity.isDestroyed) {
            onClosed(FullscreenResult(false))
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity)
        root.addView(PlaceholderView(activity), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = TextView(activity).apply {
            text = "\u2715"
            textSize = 24f
            setTextColor(Color.WHITE)
            val pad = 16.dpToPx(this).toInt()
            setPadding(pad, pad, pad, pad)
            setOnClickListener { dialog.dismiss() }
        }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        dialog.setContentView(root)
        dialog.setOnDismissListener { onClosed(FullscreenResult(true)) }
        dialog.show()
    }

    override fun toString(): String = "PlaceholderFullscreenAd(${placement.key()})"
}

/** The inline ad of [placement]: a native ad in its template's layout, a grey box for a banner. */
class PlaceholderInlineAd(private val placement: Placement) : InlineAd {
    override fun getView(activity: Activity): View = getView(activity, NativeTemplate.SM1.copy())

    /**
     * The ad in an [InlineAdView]: the placeholder is loaded at once, reported to [template] as a
     * loaded result, and shown.
     */
    override fun getView(activity: Activity, listener: InlineAdListener, template: AdTemplate): View? {
        val adView = InlineAdView(activity)
        adView.ad = this
        adView.listener = listener
        adView.adapter = template
        val result = object : LoadedAdResult {
            override fun createView(context: Context): View = inflate(context, template)

            override fun toString(): String = "LoadedAdResult(${placement.key()})"
        }
        adView.showView(result.createView(activity))
        template.onLifecycleCompleted(result)
        return adView
    }

    override fun getView(activity: Activity, template: AdTemplate): View =
        inflate(activity, AdInflater(::placeholder), template)

    override fun inflate(activity: Activity, inflater: AdInflater, template: AdTemplate): View =
        inflater.inflate(activity, template).also { template.onCreated(it) }

    private fun inflate(context: Context, template: AdTemplate): View =
        placeholder(context, template).also { template.onCreated(it) }

    /** The placeholder needs nothing fetched: it is ready as soon as it is asked for. */
    override fun load(activity: Activity, listener: InlineAdListener, template: AdTemplate) {}

    override fun network(): Network = placement.network.v

    override fun type(): AdType = placement.adType.v

    override fun unitId(): String = placement.unitId.v.id

    private fun placeholder(context: Context, template: AdTemplate): View {
        if (type() == AdType.NATIVE) {
            return LayoutInflater.from(context).inflate(template.layout().layoutId, null, false)
        }
        return PlaceholderView(context).apply {
            // The banner sizes: 320x50 for a banner, 300x250 for a rectangle.
            val height = if (type() == AdType.BANNER_RECTANGLE) 250 else 50
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.dpToPx(this).toInt())
        }
    }

    override fun toString(): String = "PlaceholderInlineAd(${placement.key()})"
}
