package adresult

/** A loaded ad as it is tracked: the network that served it, when known. */
interface AdImpression {
    val networkInfo: NetworkInfo?
}
