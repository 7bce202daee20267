/*
 * Single-argument lambdas whose body is picked by kind. Kinds 0 and 2 only cast their argument.
 * Kind 1 sets the config's onResult to the shared kind-0 instance.
 */
package app.ads

import kotlin.jvm.internal.Lambda

/** One-argument lambda with no result; [kind] selects the body. */
class TlsBlock(@JvmField val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> (o as ads.result.AdResult).let { }
            1 -> (o as dev.norletor.haki.ads.fullscreen.FullscreenConfig).onResult = wrapBlock
            else -> (o as com.google.firebase.analytics.ParametersBuilder).let { }
        }
    }

    companion object {
        @JvmField
        val wrapBlock = TlsBlock(0)

        @JvmField
        val nullBlock = TlsBlock(2)
    }
}
