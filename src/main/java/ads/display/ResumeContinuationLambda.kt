/*
 * Resumes the wrapped continuation with the delivered result, so it must be invoked at most once
 * per continuation.
 */
package ads.display

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ads.result.AdResult

class ResumeContinuationLambda(private val mode: Int, private val continuation: Continuation<AdResult>) : (AdResult) -> Unit {
	override fun invoke(p1: AdResult) {
        continuation.resume(p1)
    }
}
