package app.elrelia

import app.json.JsonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow

/**
 * One remote-synced setting of a [RemotePreferenceStore], bound to its key: it answers
 * [defaultValue] until a value is saved (by [set], or copied from the remote values into the
 * store). Object defaults are stored as JSON text; [selector], when given, is the function that
 * picks what the app uses out of such an object.
 */
class RemotePreference<T>(
    val store: RemotePreferenceStore,
    override val key: String,
    override val defaultValue: T,
    val selector: ((Any?) -> Any?)?,
) : PreferenceEntry {
    /** The saved value, or null while none is saved (or before the store's file is open). */
    val localValue = MutableStateFlow<T?>(null)

    private val current = MutableStateFlow(defaultValue)

    /** The value in use: the saved one, else the default. */
    val state: StateFlow<T> = current.asStateFlow()

    val flow: Flow<T> get() = state

    val value: T get() = state.value

    init {
        store._defaults[key] = defaultValue
        store.register(this)
        store.whenReady { load() }
    }

    /** Uses [value] from now on and saves it under the key (once the store's file is open). */
    fun set(value: T) {
        localValue.value = value
        current.value = value
        store.whenReady { SavePreferenceAction(store, this, value).save() }
    }

    /** Like [set], but only when [value] differs from the value in use. */
    fun update(value: T) {
        if (value != this.value) set(value)
    }

    /** Reads the saved value back from the store's file; a value set in memory earlier wins. */
    @Suppress("UNCHECKED_CAST")
    internal fun load(fromFile: Boolean = false) {
        if (localValue.value != null && !fromFile) return
        val prefs = store.prefsOrNull() ?: return
        if (!prefs.contains(key)) return
        val saved: Any? = try {
            when (defaultValue) {
                is String -> prefs.getString(key, defaultValue)
                is Int -> prefs.getInt(key, defaultValue)
                is Long -> prefs.getLong(key, defaultValue)
                is Float -> prefs.getFloat(key, defaultValue)
                is Double -> prefs.getFloat(key, defaultValue.toFloat()).toDouble()
                is Boolean -> prefs.getBoolean(key, defaultValue)
                null -> prefs.getString(key, null)
                else -> JsonHolder.moshi.fromJson(prefs.getString(key, null), (defaultValue as Any).javaClass)
            }
        } catch (e: Exception) {
            store.log.e(e); null
        }
        if (saved != null) {
            localValue.value = saved as T
            current.value = saved
        }
    }
}
