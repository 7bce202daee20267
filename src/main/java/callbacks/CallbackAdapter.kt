package callbacks

import events.AdEvent
import events.ErrorResult

/** R8-merged lambda (merge id [kind]); kind 22 hands an ad's event on as an [ErrorResult] without error. */
class CallbackAdapter(private val callback: (ErrorResult) -> Unit, private val kind: Int) : (AdEvent) -> Unit {
    override fun invoke(p1: AdEvent) {
        callback(ErrorResult(null, p1))
    }
}
