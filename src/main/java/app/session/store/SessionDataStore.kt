/*
 * Keeps session data in a preferences DataStore. sessionFlow reads the stored preferences, swaps a
 * read error for empty preferences and turns each snapshot into SessionData. Constructing the
 * store also launches SessionDataStoreInit on the background context.
 */
package app.session.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class SessionDataStore(
    val context: Context,
    val backgroundContext: CoroutineContext
) : SessionStore {
    val sessionFlow: ComposedFlow
    val cachedSession: AtomicReference<SessionData?> = AtomicReference()

    init {
        // Kind 0 makes ComposedFlow cast this caught preferences flow and this store back, then
        // route each snapshot through SessionPreferencesCollector.
        sessionFlow = ComposedFlow(
            0,
            context.dataStore.data
                .catch { exception -> SessionPipeline().loadStoredPreferences(this, exception) }, this
        )

        // The scope is built inline from backgroundContext, so the launched coroutine's lifetime
        // follows whatever Job that context carries.
        CoroutineScope(backgroundContext).launch(
            block = SessionDataStoreInit(
                this, null
            )
        )
    }

    companion object {
        /**
         * The delegate gives one DataStore for this file name, and a corrupt file is replaced with
         * empty preferences so that reads do not fail.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            DataStoreNames.session,
            ReplaceFileCorruptionHandler { emptyPreferences() })
    }

}
