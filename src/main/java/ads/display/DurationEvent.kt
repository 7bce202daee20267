package ads.display

import app.analytics.CrashReporter
import com.google.firebase.analytics.ParametersBuilder
import core.JsonHolder
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Coroutine body that logs [message] with the ad's unit, type and network and the [duration] (in
 * seconds) to Timber and the crash reporter, with [error] when there is one.
 */
class DurationEvent(
    private val message: String,
    private val error: Throwable?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val ad: AdManager,
    private val duration: Duration,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val builder = ParametersBuilder()
        builder.param("unit_id", ad.unitId)
        builder.param("ad_type", ad.type().toString())
        builder.param("ad_network", ad.network().toString())
        builder.param("value", duration.toLong(DurationUnit.SECONDS))
        val bundle = builder.bundle
        val text = message + " " + (if (bundle.size() > 0) JsonHolder.gson.toJson(bundle) else "")
        Timber.i(text)
        CrashReporter.getInstance().log(text)
        error?.let { Timber.e(it) }
        return Unit
    }
}
