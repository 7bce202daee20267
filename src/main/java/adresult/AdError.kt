package adresult

import ads.result.AdResult

/**
 * Why an ad could not be loaded or shown: a [code] (5 is a load that timed out), the network's
 * [message], and the network it came from when known. It is also the result a failed request ends
 * with.
 */
data class AdError(
    val code: Int,
    val message: String? = null,
    val networkInfo: NetworkInfo? = null,
) : AdResult {
    override fun toString(): String = "AdError(code=$code, message=$message, networkInfo=$networkInfo)"
}
