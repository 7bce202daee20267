/*
 * Base for preference stores that refresh their stored values from remote values. Building an
 * instance launches InitialSync on the Default dispatcher. scheduleSync launches a
 * RemoteDefaultsSync for a given store in the same way.
 */
package app.elrelia

import app.adapter.BackoffPolicy
import app.analytics.CrashReporter
import app.config.PreferenceValues
import app.coroutines.launchTask
import app.lifecycle.LogTagDelegate
import app.services.preferenceValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/** Preferences whose stored values are refreshed from remote values. */
abstract class RemotePreferenceStore(val storeName: String) : PreferenceModel(storeName) {
    val values: PreferenceValues = preferenceValues()
    val log: Timber.Tree by LogTagDelegate("RemotePreferences")

    init {
        CoroutineScope(Dispatchers.Default).launchTask { InitialSync(this@RemotePreferenceStore).run() }
    }

    companion object {
        val backoffPolicy = BackoffPolicy(6, 0)

        val enabledFlow = MutableStateFlow(true)

        fun scheduleSync(store: RemotePreferenceStore) {
            try {
                // The catch only covers errors thrown while launching. Errors inside run are
                // caught per key within RemoteDefaultsSync.
                CoroutineScope(Dispatchers.Default).launchTask { RemoteDefaultsSync(store).run() }
            } catch (e: Exception) {
                store.log.e(e); CrashReporter.getInstance().recordException(e)
            }
        }
    }
}
