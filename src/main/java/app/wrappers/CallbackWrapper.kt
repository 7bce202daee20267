package app.wrappers

import ads.display.AdManager
import ads.result.AdResult

/** Hands the result of a show of [adManager]'s ad on to [callback]; [kind] is the caller's tag. */
class CallbackWrapper(val kind: Int, val callback: (AdResult) -> Unit, val adManager: AdManager) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        callback(result)
    }
}

/** Forwards a show's result to [callback]; [kind] is the caller's tag. */
class ForwardingLambda(val kind: Int, val callback: (AdResult) -> Unit) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        callback(result)
    }
}
