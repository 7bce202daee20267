package ads.inline

import adcore.AdListener
import android.view.View

/** Told what happens to one banner: besides the load, impression and revenue, when it is seen and tapped. */
interface BannerAdCallback : AdListener {
    /** The banner's [view] has been shown on screen. */
    fun onAdViewed(view: View)

    fun onAdClicked()
}
