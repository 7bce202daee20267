/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here, and
 * its server can't be reached): the app's one set of remote values, which the preference stores
 * copy from (app.elrelia.RemoteDefaultsSync). Before the first reading of all values (the stores'
 * sync) it fetches the parameters file from the content server, a Remote Config fetch answer
 * {"entries": {key: value as text}, "state"} at PARAMETERS_URL (stubs/data, written by
 * stubs/tools/make_data.py), and activates it, as fetchAndActivate does; a failed fetch leaves
 * the values as they were and is tried again at the next reading.
 */
package app.config

import app.config.store.ValueHandler
import org.json.JSONObject
import timber.log.Timber
import java.net.URL

/**
 * The remote values that the preference stores copy from (the app's Remote Config). Reads follow
 * Remote Config: the active layer first, then the defaults, else "" / 0 / false and a "missing"
 * report.
 */
class PreferenceValues {
    val layer = ValueLayers()

    /** Fetches the parameters file and activates its values; false when the fetch failed. */
    @Synchronized
    fun fetchAndActivate(): Boolean = try {
        val answer = URL(PARAMETERS_URL).openConnection().apply { connectTimeout = 10_000; readTimeout = 10_000 }
            .getInputStream().use { JSONObject(it.readBytes().toString(Charsets.UTF_8)) }
        layer.active.put(answer.getJSONObject("entries"))
        true
    } catch (e: Exception) {
        Timber.tag("RemoteValues").w(e, "fetch of %s failed", PARAMETERS_URL)
        false
    }

    /** Every key of either layer with its value as text, the active value winning. */
    fun all(): Map<String, String> {
        if (layer.active.current() == null) fetchAndActivate()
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
        /** The parameters file on the content server (stubs/CONTENT-SERVER.md). */
        const val PARAMETERS_URL = "https://cdn.example/phone-keyboard/result/remote_config.json"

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
