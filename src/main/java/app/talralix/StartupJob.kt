/*
 * Reads the advertising ID and, when one is present, watches the stored list of test device IDs.
 * callback runs each time an emitted list contains that ID. Errors other than cancellation are
 * logged.
 */
package app.talralix

import android.content.Context
import app.core.JsonHolder
import app.debug.showErrorToast
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import timber.log.Timber

class StartupJob(
    private val context: Context,
    private val callback: () -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val adId =
                withContext(Dispatchers.IO) {
                    // getAdvertisingIdInfo must not run on the main thread, so it uses
                    // Dispatchers.IO; anything it throws goes to onFailure.
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
                }

            if (adId != null) {
                // collectLatest suspends for as long as the flow stays active, so run does not
                // return after a match, and later lists that still contain the ID call callback
                // again.
                HakiPreferences.testDeviceIds.flow.collectLatest { testDeviceIds ->
                    if (adId in testDeviceIds) {
                        callback()
                    }
                }
            }
        }.onFailure {
            // Cancellation is rethrown so that cancelling the scope still stops the job instead of
            // being logged as an error.
            if (it is CancellationException) throw it
            if (JsonHolder.debugEnabled.get()) showErrorToast(it, JsonHolder.context(), 0)
            Timber.e(it)
        }
    }
}
