package ads.display

import activity.AdSlot
import adresult.AdError
import ads.InlineAd
import ads.inline.AdTemplate
import ads.inline.InlineAdListener
import ads.result.AdResult
import ads.result.LoadedAdResult
import android.app.Activity
import android.content.Context
import android.view.View
import dev.norletor.haki.ads.base.AdType
import inlineads.InlineAdCallback
import inlineads.InlineAdData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import results.AdLoaded
import timber.log.Timber

/**
 * Loads the inline [ad] into views, shaped by [template] unless a caller gives its own;
 * [slotCache] holds a load that a later getView can take.
 */
class ViewLoader(private val ad: InlineAd, private val template: AdTemplate) {
    val slotCache = SlotCache()

    fun type(): AdType = ad.type()

    fun logger(): Timber.Tree = Timber.tag("ViewLoader")

    /**
     * Loads the ad and calls [callback] once with the result. [slot] is told the outcome, and so
     * is every callback attached to the result's shared data later.
     */
    fun loadInto(activity: Activity, slot: InlineAdCallback?, listener: AdTemplate?, callback: (AdResult) -> Unit) {
        val data = InlineAdData()
        if (slot != null) data.callbacks = arrayOf(slot)
        val adTemplate = listener ?: template
        val result = runCatching { ad.load(activity, object : InlineAdListener {}, adTemplate) }
            .fold({ InlineLoaded(ad, adTemplate, data) }, { AdError(0, it.message) })
        if (result is InlineLoaded) data.onAdLoaded(result) else data.onAdFailed(result as AdError)
        callback(result)
    }

    /** The view of a loaded ad, shaped by [listener] when given, else by the template it loaded with. */
    fun inflate(activity: Activity, result: AdLoaded, listener: AdTemplate?): View {
        require(result is InlineLoaded) { "not an inline ad: $result" }
        return result.ad.getView(activity, listener ?: result.template)
    }
}

/** An inline ad that loaded; [data] holds the events of its load for callbacks attached later. */
class InlineLoaded(val ad: InlineAd, val template: AdTemplate, val data: InlineAdData) : AdLoaded, LoadedAdResult {
    override fun createView(context: Context): View = ad.getView(context as Activity, template)

    override fun toString(): String = "InlineLoaded($ad)"
}

/** The shared load data a result carries, if any. */
internal fun AdResult.callback(): Any? = (this as? InlineLoaded)?.data

/** The error code of a failed load. */
internal val AdError.errorCode: Int
    get() = code

internal fun AdType.isBanner(): Boolean = this == AdType.BANNER

internal fun AdType.isCollapsible(): Boolean = isCollapsible

/** The banner size a layout asks for; the app's layouts name only a layout resource, never a size. */
internal fun ads.inline.LayoutSpec.adSize(): Any? = null

/** Keeps one inline ad load ready for the next view that asks ([current]), and starts loads. */
class SlotCache {
    @Volatile
    var current: AdSlot? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Starts [block] as a new load for [activity] and returns its slot. */
    fun load(@Suppress("UNUSED_PARAMETER") activity: Activity, block: suspend () -> AdResult): AdSlot =
        AdSlot(0, scope.async { block() })
}
