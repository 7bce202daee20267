/*
 * Writes one entry's value to the preferences, using the put that matches the runtime type of the
 * entry's default, and applies it.
 */
package app.elrelia

import app.analytics.CrashReporter
import app.json.JsonHolder

internal class SavePreferenceAction(private val store: RemotePreferenceStore, private val entry: PreferenceEntry, private val value: Any?) {
    fun save() {
        val editor = store.prefs.edit()
        val key = entry.key
        // The value must have the same type as the default, because a mismatched cast throws here
        // and is not caught.
        when (entry.defaultValue) {
            is String -> editor.putString(key, value as String)
            is Int -> editor.putInt(key, value as Int)
            is Float -> editor.putFloat(key, value as Float)
            is Double -> editor.putFloat(key, (value as Double).toFloat())
            is Boolean -> editor.putBoolean(key, value as Boolean)
            is Long -> editor.putLong(key, value as Long)
            else -> {
                try {
                    // Any other type is stored as JSON text from moshi. A serialization error is
                    // logged and reported, and the editor is still applied.
                    editor.putString(key, JsonHolder.moshi.toJson(value))
                } catch (e: Exception) {
                    store.log.e(e); CrashReporter.getInstance().recordException(e)
                }
            }
        }

        editor.apply()
    }
}
