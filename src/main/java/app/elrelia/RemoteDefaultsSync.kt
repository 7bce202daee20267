/*
 * Waits three seconds, then copies remote values into the preferences, but only for keys that have
 * a default. The default's runtime type decides how each value is read and which put is used. All
 * puts go into one editor, which is applied once after the loop. A failure on one key is logged
 * and only that key is skipped. Float and Double defaults read the active layer first, then the
 * defaults layer.
 */
package app.elrelia

import app.config.store.ValueHandler
import app.json.JsonHolder
import app.logging.ErrorLogger
import kotlinx.coroutines.delay
import org.json.JSONException
import timber.log.Timber

/**
 * After a short delay, copies the remote value of every key that has a default into the preferences.
 */
internal class RemoteDefaultsSync(private val store: RemotePreferenceStore) {
    suspend fun run(){
        delay(3_000)
        // One editor gathers every put, so none of them is stored until apply runs after the loop.
        val editor = store.prefs.edit()
        val json = store.values
        for ((key, _) in json.all()) {
            if (!store._defaults.containsKey(key)) continue //Nothing to do
            val value: Any
            // The try wraps a single key, so a read error skips only that key and the loop goes
            // on.
            try {
                when(val default = store._defaults[key]){
                    is String -> { value = json.getString(key); if(value.isNotEmpty()) editor.putString(key, value) }
                    is Int -> { value = json.getLong(key).toInt(); editor.putInt(key, value) }
                    is Long -> { value = json.getLong(key); editor.putLong(key, value) }
                    is Boolean -> { value = json.getBoolean(key); editor.putBoolean(key, value) }
                    is Float, is Double -> {
                        val defConfig = json.layer.active.current()
                        // A JSONException from this lookup becomes null, which sends the read on
                        // to the defaults layer below.
                        val overrideValue = try { defConfig?.json?.getDouble(key) } catch (e: JSONException) { null }
                        val overDouble = if(overrideValue != null){
                            // The read is recorded through onValueRead only when the active layer
                            // supplies the value, not when the fallback does.
                            json.layer.onValueRead(json.layer.active.current(), key)
                            overrideValue
                        }else{
                            val d = try { json.layer.defaults.current()?.json?.getDouble(key) } catch (e: JSONException) { null }
                            if(d != null) {
                                val doubleValue = d
                                doubleValue
                            }else{
                                // When neither layer has the key, it is reported missing as a
                                // Double and 0.0 is stored.
                                ValueHandler.reportMissing(key, "Double");
                                0.0
                            }
                        }
                        // The value is narrowed to Float before storing, so a remote 0.1 is stored
                        // as 0.1f.
                        val floatNum = overDouble.toFloat()
                        value = floatNum
                        editor.putFloat(key, floatNum)
                    }
                    else -> {
                        // For other defaults, non-empty text is stored as String, the type their
                        // readers read: put last, it replaces the puts of the types it parses as.
                        value = json.getString(key)
                        if(value.isNotEmpty()){
                            if(value.equals("true", true) || value.equals("false", true)) editor.putBoolean(key, value.toBoolean())
                            val boolValue: Boolean? = if (value == "true") true else if (value == "false") false else null
                            if (boolValue != null) editor.putBoolean(key, boolValue)
                            val intValue = value.toIntOrNull(); if (intValue != null) editor.putInt(key, intValue)
                            val longValue = value.toLongOrNull(); if (longValue != null) editor.putLong(key, longValue)
                            val floatValue = value.toFloatOrNull(); if (floatValue != null) editor.putFloat(key, floatValue)
                            editor.putString(key, value)
                        }
                    }
                }
                // This also logs empty String values, even though the String branch puts nothing
                // for them.
                store.log.d("[put] $key: $value")
            } catch (e: Throwable) { if(JsonHolder.debug.get()) ErrorLogger.log(e, JsonHolder.logTarget(), 0); Timber.e(e); Result.failure<Unit>(e) }
        }

        editor.apply()
    }
}
