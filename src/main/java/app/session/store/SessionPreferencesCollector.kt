/*
 * Maps each preferences snapshot to SessionData holding the session key's value, which is null
 * when unset, and sends it downstream.
 */
package app.session.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SessionPreferencesCollector(
    private val downstream: FlowCollector<SessionData>,
    private val repository: SessionDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferences = value
        val model = SessionData(preferences[SessionKeys.sessionKey])
        downstream.emit(model)
    }
}
