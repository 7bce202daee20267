/*
 * Holds one inline ad view at a time. showView detaches the incoming view from any old parent,
 * clears the current children and adds the view centered horizontally. The container also keeps
 * the ad, the adapter, a weakly held listener and the last shown result, and applyResult passes
 * that result to a callback.
 */
package ads.inline

import ads.InlineAd
import ads.result.AdResult
import ads.inline.AdTemplate as InlineAdAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.facebook.shimmer.ShimmerFrameLayout
import com.norletor.fonts.keyboard.stickers.theme.R
import java.lang.ref.WeakReference

open class InlineAdView(context: Context) : ShimmerFrameLayout(context) {
     private var listenerRef: WeakReference<InlineAdListener>?= null
      var adapter: InlineAdAdapter?= null
     var ad: InlineAd ?=null
     /** The last result shown in this view; [applyResult] hands it to an action. */
     var content: AdResult? = null
     companion object{
        const val DEFAULT_VALUE = 0
    }

    var listener: InlineAdListener?
        get() = listenerRef?.get()
        set(value) {
            // The listener is held weakly so this view does not keep it alive. After it is
            // collected, the getter returns null.
            listenerRef = WeakReference(value)
        }




    init {

        inflate(context, R.layout.haki_inline_view, this)



        setShimmer(com.facebook.shimmer.Shimmer.AlphaHighlightBuilder().setDuration(2500L).build())
        // The shimmer is set to a 2.5 s alpha highlight but starts hidden.
        hideShimmer()
    }



    override fun addView(child: View?) {
        val params = child?.layoutParams
        // Only FrameLayout params are centered. A child with no params or with another params type
        // is added unchanged.
        if (params is FrameLayout.LayoutParams) {
            // Center the child horizontally
            params.gravity = Gravity.CENTER_HORIZONTAL
        }
        super.addView(child)
    }

    open fun reset() {
        hideShimmer()
        removeAllViews()
    }

     fun showView(view: View) {
        // A view that is still attached elsewhere must be detached first, because addView throws
        // for a child that already has a parent.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        reset()

    if (indexOfChild(view) == -1) {
            addView(view)
        }

}

    fun applyResult(action: (Any) -> Unit) {
        // Nothing happens until a result has been stored in content.
        content?.let(action)
    }

    override fun toString(): String {
        return "InlineAdView(ad=$ad, listener=$listener, adapter=$adapter, children=$children)"
    }


}
