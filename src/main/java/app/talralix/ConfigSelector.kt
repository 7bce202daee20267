/*
 * Three config callbacks are wrapped as one-argument function objects, each shared through the
 * companion. Kinds 0 and 2 return the first variant whose version matches JsonHolder.appVersion,
 * or null when nothing matches or the list is null. Kind 1 stores values as side effects and
 * returns the config unchanged.
 */
package app.talralix

import app.core.JsonHolder
import app.text.matchesVersion
import dev.norletor.haki.controller.dto.AdManagerActivate
import dev.norletor.haki.controller.dto.AdManagerConfig
import dev.norletor.haki.controller.dto.AppUpdateConfig
import kotlin.jvm.internal.Lambda

// One function object per kind; every kind other than 0 and 1 selects the app update variant.
class ConfigSelector(val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // If the input is not of the expected type, the cast throws ClassCastException,
                // and the same applies in each branch.
                val activate = p1 as AdManagerActivate
                return activate.variants?.find { variant ->
                    matchesVersion(variant.version, JsonHolder.appVersion)
                }
            }
            1 -> {
                val config = p1 as AdManagerConfig
                JsonHolder.mediation = config.mediation
                // The timebase is saved only when fullscreen, strategy and timebase are all
                // non-null; otherwise the stored value is left as it was.
                config.fullscreen?.strategy?.timebase?.let { timebase ->
                    HakiPreferences.fullscreenTimebase.update(timebase.toLong())
                }
                return config
            }
            else -> {
                val update = p1 as AppUpdateConfig
                return update.variants?.find { variant ->
                    matchesVersion(variant.version, JsonHolder.appVersion)
                }
            }
        }
    }

    companion object {
        val ACTIVATE_FINDER = ConfigSelector(0)
        val MEDIATION_SETTER = ConfigSelector(1)
        val APP_UPDATE_FINDER = ConfigSelector(2)
    }
}
