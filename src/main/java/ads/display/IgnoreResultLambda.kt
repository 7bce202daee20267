/*
 * A result callback that discards every result it receives.
 */
package ads.display

import ads.result.AdResult

object IgnoreResultLambda : (AdResult) -> Unit {
	override fun invoke(p1: AdResult) {}
}
