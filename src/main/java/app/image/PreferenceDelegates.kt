package app.image

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Property delegates over the "com.norletor.phonekeyboard" SharedPreferences that PreferenceLambda
 * opens. Each read goes to the store, each write is applied at once. The getValue/setValue
 * overloads without a receiver are the forms the Java callers use.
 */
class BooleanPreference(private val key: String, private val defaultValue: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        PreferenceLambda.noopInstance().getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
        PreferenceLambda.noopInstance().edit().putBoolean(key, value).apply()

    fun getValue(property: KProperty<*>): Boolean = getValue(null, property)
    fun setValue(property: KProperty<*>, value: Boolean) = setValue(null, property, value)
}

class IntPreference(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Int) :
    ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = preferences.getInt(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
        preferences.edit().putInt(key, value).apply()

    fun getValue(property: KProperty<*>): Int = getValue(null, property)
    fun setValue(property: KProperty<*>, value: Int) = setValue(null, property, value)
}

class FloatPreference(private val preferences: SharedPreferences, private val key: String, private val defaultValue: Float) :
    ReadWriteProperty<Any?, Float> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Float = preferences.getFloat(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) =
        preferences.edit().putFloat(key, value).apply()

    fun getValue(property: KProperty<*>): Float = getValue(null, property)
    fun setValue(property: KProperty<*>, value: Float) = setValue(null, property, value)
}

class StringPreference(private val preferences: SharedPreferences, private val key: String, private val defaultValue: String) :
    ReadWriteProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
        preferences.edit().putString(key, value).apply()
}

/** A list kept as Gson JSON under the key; type is the list's full type (a TypeToken's type). */
class ListPreference(private val key: String, private val type: Type) : ReadWriteProperty<Any?, List<Any>> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<Any> {
        val json = PreferenceLambda.noopInstance().getString(key, null) ?: return emptyList()
        return Gson().fromJson<List<Any>>(json, type) ?: emptyList()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<Any>) =
        PreferenceLambda.noopInstance().edit().putString(key, Gson().toJson(value, type)).apply()
}

/**
 * The keyboard model in use, held as a flow that starts at the model stored under the property's
 * name (Gson JSON), else at the given default; each value set is stored, so a new process starts
 * at it.
 */
class KeyboardModelPreference<T : Any>(private val defaultValue: T) {
    private val flow = StoredFlow(MutableStateFlow(defaultValue))
    private var store: SharedPreferences? = null
    private var key = ""

    operator fun getValue(thisRef: Any?, property: KProperty<*>): MutableStateFlow<T> {
        val preferences = PreferenceLambda.noopInstance()
        // A new process has preferences of its own: the flow starts again at what they hold.
        if (preferences !== store) {
            store = preferences
            key = property.name
            flow.held.value = preferences.getString(key, null)?.let { Gson().fromJson(it, defaultValue.javaClass) } ?: defaultValue
        }
        return flow
    }

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private inner class StoredFlow(val held: MutableStateFlow<T>) : MutableStateFlow<T> by held {
        override var value: T
            get() = held.value
            set(value) {
                held.value = value
                store?.edit()?.putString(key, Gson().toJson(value))?.apply()
            }
    }
}
