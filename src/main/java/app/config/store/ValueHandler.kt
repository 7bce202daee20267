package app.config.store

import timber.log.Timber

/** Reports a remote value asked for that neither layer holds. */
object ValueHandler {
    @JvmStatic
    fun reportMissing(key: String, type: String) {
        Timber.tag("RemoteValues").w("No value of type '%s' exists for parameter key '%s'.", type, key)
    }
}
