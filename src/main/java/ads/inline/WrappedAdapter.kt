package ads.inline

import ads.result.AdResult

/**
 * A template that wraps another ([inner]): it asks and lays out the ad as [inner] does, and hands
 * each result of the ad's life to [inner] and then to [onResult].
 */
abstract class WrappedAdapter(val inner: AdTemplate) : AdTemplate by inner {
    var onResult: ((AdResult) -> Unit)? = null

    override fun onLifecycleCompleted(result: AdResult) {
        inner.onLifecycleCompleted(result)
        onResult?.invoke(result)
    }
}

/** A wrapper that adds nothing but the [onResult] hook. */
class SimpleWrappedAdapter(inner: AdTemplate) : WrappedAdapter(inner)

/** The template of a refreshed inline ad: logs each result the ad reports. */
class RefresherAdapter(private val refresher: InlineRefresher, inner: AdTemplate) : WrappedAdapter(inner) {
    override fun onLifecycleCompleted(result: AdResult) {
        refresher.log.d(refresher.placement.id + " ad result: " + result)
        super.onLifecycleCompleted(result)
    }
}
