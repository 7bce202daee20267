package app.config

import app.config.store.ValueHandler
import org.json.JSONObject
import timber.log.Timber

/**
 * The remote values that the preference stores copy from (the app's Remote Config). Remote Config
 * isn't served here: nothing is ever fetched, so the active layer stays empty and the defaults
 * layer holds only what the app gives it; the stores therefore keep answering their own defaults
 * unless a value was saved. Reads follow Remote Config: the active layer first, then the defaults,
 * else "" / 0 / false and a "missing" report.
 */
class PreferenceValues {
    val layer = ValueLayers()

    /** Every key of either layer with its value as text, the active value winning. */
    fun all(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (config in listOf(layer.defaults.current(), layer.active.current())) {
            val json = config?.json ?: continue
            for (key in json.keys()) result[key] = json.optString(key)
        }
        return result
    }

    fun getString(key: String): String = read(key, "String") ?: ""

    fun getLong(key: String): Long = read(key, "Long")?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = read(key, "Boolean")?.let { it.equals("true", true) || it == "1" } ?: false

    private fun read(key: String, type: String): String? {
        val active = layer.active.current()
        if (active != null && active.json.has(key)) {
            layer.onValueRead(active, key)
            return active.json.optString(key)
        }
        layer.defaults.current()?.json?.takeIf { it.has(key) }?.let { return it.optString(key) }
        ValueHandler.reportMissing(key, type)
        return null
    }

    companion object {
        @JvmStatic
        val instance: PreferenceValues by lazy { PreferenceValues() }
    }
}

/** The two layers of remote values: the fetched ones in use, and the defaults. */
class ValueLayers {
    val active = ConfigLayer()
    val defaults = ConfigLayer()

    /** Called for each value answered from the active layer. */
    fun onValueRead(config: ConfigSnapshot?, key: String) {
        Timber.tag("RemoteValues").v("read %s from %s", key, config?.json?.optString(key))
    }
}

/** One layer's current set of values (none until something is put into it). */
class ConfigLayer {
    @Volatile
    private var snapshot: ConfigSnapshot? = null

    fun current(): ConfigSnapshot? = snapshot

    fun put(json: JSONObject) { snapshot = ConfigSnapshot(json) }
}

class ConfigSnapshot(val json: JSONObject)
