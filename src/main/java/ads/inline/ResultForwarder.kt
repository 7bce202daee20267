/*
 * Works as a two-stage result hook. For a kind other than 0, it installs a kind-0 forwarder as the
 * WrappedAdapter's onResult. For kind 0, it shows a loaded result in the ad view, stores it as
 * content, and then passes every result to the callback.
 */
package ads.inline

import ads.result.AdResult
import ads.result.LoadedAdResult

class ResultForwarder(private val adView: InlineAdView, private val callback: (AdResult) -> kotlin.Unit, private val kind: Int):(Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind){
            0-> {
                var wrapper = p1 as AdResult
                if(wrapper is LoadedAdResult){
                    adView.showView(wrapper.createView(adView.context))
                    adView.content = wrapper
                }
                return callback.invoke(wrapper)
            }
            else -> {
                var receiver = p1 as WrappedAdapter
                receiver.onResult = ResultForwarder(adView, callback, 0)
            }
        }
    }
}
