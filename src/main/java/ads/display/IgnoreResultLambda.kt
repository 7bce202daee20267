package ads.display

import results.AdResult

/**
 * A result handler for callers that discard every outcome.
 */
object IgnoreResultLambda : (AdResult) -> Unit {
	override fun invoke(p1: AdResult) {}
}
