package app.elrelia

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file with typed property delegates: each delegate answers its default
 * until a value is written under its key (the key given, else the property's name).
 *
 * Stores can be created and written before the application exists (the start-up modules run from
 * the application class's static initialiser): the file is opened once the application context is
 * there, and work that needs it waits until then ([whenReady]).
 */
abstract class PreferenceModel(val name: String) {
    @Volatile
    private var opened: SharedPreferences? = null
    private val waiting = ArrayList<() -> Unit>()

    /** Values written before the file could be opened, by key; answered until it is. */
    internal val memory = HashMap<String, Any?>()

    /** Every key declared with a default, and that default. */
    val _defaults: MutableMap<String, Any?> = LinkedHashMap()

    /** The opened file; only valid once the application context exists. */
    val prefs: SharedPreferences
        get() = prefsOrNull() ?: throw IllegalStateException("Preferences '$name' used before the application exists")

    /** The file, or null while there is no application context yet; the first opening runs the waiting work. */
    fun prefsOrNull(): SharedPreferences? {
        opened?.let { return it }
        // Until the app's own application is there (while its class is loaded, the process may
        // hold only a system context, without a data directory), nothing can be opened.
        val context: Context = ActivityThread.currentApplication()?.takeIf { it.applicationInfo?.dataDir != null } ?: return null
        val pending: List<() -> Unit>
        synchronized(this) {
            if (opened != null) return opened
            opened = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            pending = ArrayList(waiting)
            waiting.clear()
        }
        pending.forEach { it() }
        return opened
    }

    /** Runs [action] now if the file can be opened, else as soon as it is. */
    fun whenReady(action: () -> Unit) {
        if (prefsOrNull() != null) { action(); return }
        synchronized(this) {
            if (opened == null) { waiting.add(action); return }
        }
        action()
    }

    /** The remote-synced settings declared on this store, in declaration order. */
    internal val entries = java.util.concurrent.CopyOnWriteArrayList<RemotePreference<*>>()
    private var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    internal fun register(entry: RemotePreference<*>) { entries.add(entry) }

    /** Reads every setting's saved value from the file. */
    internal fun loadAll() { entries.forEach { it.load() } }

    /** Reloads a setting whenever its key changes in the file (held here: the file keeps listeners weakly). */
    internal fun follow(prefs: SharedPreferences) {
        if (listener != null || this !is RemotePreferenceStore) return
        listener = StoreFileListener(this).also { prefs.registerOnSharedPreferenceChangeListener(it) }
    }

    fun booleanPref(key: String? = null, default: Boolean = false) = PrefDelegate(this, key, default)
    fun stringPref(key: String? = null, default: String = "") = PrefDelegate(this, key, default)
    fun intPref(key: String? = null, default: Int = 0) = PrefDelegate(this, key, default)
    fun longPref(key: String? = null, default: Long = 0L) = PrefDelegate(this, key, default)
    fun floatPref(key: String? = null, default: Float = 0f) = PrefDelegate(this, key, default)
}
