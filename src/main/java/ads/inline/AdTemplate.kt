package ads.inline

import android.view.View
import ads.result.AdResult
import ae.AdRequest

/**
 * How an inline ad is asked for and shown: the request to send, the layout to inflate the ad
 * into, a hook once the ad view is built (for styling) and one once the ad's life has ended.
 */
interface AdTemplate {
    fun request(): AdRequest

    fun layout(): LayoutSpec

    fun onCreated(view: View?)

    fun onLifecycleCompleted(result: AdResult)
}
