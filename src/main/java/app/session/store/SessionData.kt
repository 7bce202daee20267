package app.session.store

import androidx.datastore.preferences.core.stringPreferencesKey

/** A store that keeps the current app session. */
interface SessionStore

/** The stored session: its id, null while none has been stored. */
data class SessionData(val sessionId: String?)

/** The preference keys the session store reads. */
object SessionKeys {
    val sessionKey = stringPreferencesKey("session_id")
}

/** The names of the app's data store files. */
object DataStoreNames {
    const val session = "haki_session_data"
}

/** Keeps [SessionDataStore.cachedSession] up to date with every session the store emits. */
class SessionDataStoreInit(
    private val store: SessionDataStore,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        store.sessionFlow.collect { store.cachedSession.set(it as SessionData?) }
    }
}
