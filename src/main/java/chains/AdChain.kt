package chains

import units.MediationUnit

/** A link of a mediation chain: one unit, or a chain of them. */
interface ChainLink {
    /** The units in the order they are tried. */
    fun units(): List<MediationUnit>
}

/** A mediation waterfall of one ad format: [entry] is tried first, then [next]. */
open class AdChain(
    val entry: ChainLink,
    val next: ChainLink? = null,
) : ChainLink {
    override fun units(): List<MediationUnit> = entry.units() + (next?.units() ?: emptyList())

    override fun toString(): String = "${javaClass.simpleName}${units()}"
}

class AppOpenChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class BannerChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class BannerRectangleChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class CollapsibleChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class InterstitialChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class NativeChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class RewardedChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)

class RewardedInterstitialChain(entry: ChainLink, next: ChainLink? = null) : AdChain(entry, next)
