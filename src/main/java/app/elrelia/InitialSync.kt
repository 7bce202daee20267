package app.elrelia

import android.content.SharedPreferences

/**
 * First sync of a new store: waits, with the stores' backoff, for the application (the store is
 * usually created before it), then reads the saved values into the store's settings, follows later
 * changes of the file, and schedules the copy of the remote values while syncing is enabled.
 */
internal class InitialSync(private val store: RemotePreferenceStore) {
    suspend fun run() {
        val prefs = RemotePreferenceStore.backoffPolicy.retry { store.prefsOrNull() } ?: run {
            store.log.w("No application context; '${store.storeName}' keeps its defaults")
            return
        }
        store.loadAll()
        store.follow(prefs)
        if (RemotePreferenceStore.enabledFlow.value) RemotePreferenceStore.scheduleSync(store)
    }
}

/** Keeps the settings of a store in step with its file (the remote copy writes the file directly). */
internal class StoreFileListener(private val store: RemotePreferenceStore) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        store.entries.filter { it.key == key }.forEach { it.load(fromFile = true) }
    }
}
