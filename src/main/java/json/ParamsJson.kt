package json

import com.google.firebase.analytics.ParametersBuilder

/** Puts an object into analytics parameters as its JSON text, written with the app's Gson. */
object ParamsJson {
    fun putJson(params: ParametersBuilder, key: String, value: Any?) {
        params.param(key, JsonHolder.gson.toJson(value))
    }
}
