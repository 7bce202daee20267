package adresult

import dev.norletor.haki.ads.base.Network

/**
 * Which network an ad (or an ad error) came from: the mediation [network] and the [source] that
 * served it inside that network (for example the AppLovin network name of a mediated ad).
 */
data class NetworkInfo(
    val network: Network?,
    val source: String?,
)
