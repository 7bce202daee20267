/*
 * For kind 0 the argument is cast to AdResult, and for any other kind to WrappedAdapter. A
 * mismatch throws ClassCastException.
 */
package ads.inline

import ads.result.AdResult
import ads.inline.WrappedAdapter as AdapterConfig

class ResultAction(private val kind: Int):(Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind){
            0-> p1 as AdResult
            else -> p1 as AdapterConfig
        }
    }

    companion object{
        val LOG_RESULT = ResultAction(0)
    }

}
