package units

import chains.ChainLink
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

/** One ad unit of a mediation chain: the [id] its [network] serves it under, for one [adType]. */
open class MediationUnit(
    val id: String,
    val network: Network,
    val adType: AdType,
) : ChainLink {
    override fun units(): List<MediationUnit> = listOf(this)

    override fun toString(): String = "${javaClass.simpleName}($id)"
}
