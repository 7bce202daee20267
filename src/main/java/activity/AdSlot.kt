package activity

import adresult.AdError
import ads.result.AdResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * One ad load: [deferred] ends with its result. Kind 0 is a load the slot itself started.
 */
class AdSlot(val kind: Int, private val result: Deferred<AdResult>) {
    /** The load while it still runs; null once it has ended. */
    val loading: Deferred<AdResult>?
        get() = result.takeIf { it.isActive }

    fun deferred(): Deferred<AdResult> = result

    /** A slot whose load was cancelled or failed has no ad to give, so it must be loaded again. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun needsLoad(): Boolean = result.isCancelled || (result.isCompleted && result.getCompleted() is AdError)

    override fun toString(): String = "AdSlot(kind=$kind, active=${result.isActive})"
}
