/*
 * Reads come from the model's file once an application context exists, else from values written in
 * memory earlier; writes go to memory at once and to the file through whenReady, queued until it
 * opens.
 */
package app.elrelia

import kotlin.reflect.KProperty

/**
 * Property delegate of a [PreferenceModel]: reads the value stored under the key, or the default
 * when none is stored; writing null removes the stored value.
 */
class PrefDelegate<T>(private val model: PreferenceModel, private val fixedKey: String?, val default: T) {
    /**
     * A fixed key gets its default recorded at creation; a key taken from the property name gets
     * it only on first access.
     */
    init {
        if (fixedKey != null) model._defaults[fixedKey] = default
    }

    private fun keyOf(property: KProperty<*>): String =
        fixedKey ?: property.name.also { model._defaults.getOrPut(it) { default } }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = keyOf(property)
        val prefs = model.prefsOrNull()
            ?: return if (model.memory.containsKey(key)) (model.memory[key] ?: default) as T else default
        if (!prefs.contains(key)) return default
        return try {
            // The default's runtime type picks the getter; a stored value of another type, such as
            // a String under an Int default, throws and answers the default.
            when (default) {
                is Boolean -> prefs.getBoolean(key, default)
                is Int -> prefs.getInt(key, default)
                is Long -> prefs.getLong(key, default)
                is Float -> prefs.getFloat(key, default)
                is String -> prefs.getString(key, default)
                else -> prefs.all[key]
            } as T
        } catch (e: ClassCastException) {
            default
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val key = keyOf(property)
        synchronized(model) { model.memory[key] = value }
        model.whenReady {
            val editor = model.prefs.edit()
            when (value) {
                // Null removes the key; values other than Boolean, Int, Long or Float are saved as
                // their toString text.
                null -> editor.remove(key)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value.toString())
            }
            editor.apply()
        }
    }
}
