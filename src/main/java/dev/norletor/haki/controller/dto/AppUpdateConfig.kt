package dev.norletor.haki.controller.dto

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class AppUpdateConfig(
    val version: String? = null,
    val enable: Boolean = false,
    val name: String = "",
    val features: String = "",
    val config: JsonObject? = null,
    val variants: MutableList<AppUpdateConfig>? = mutableListOf()
) {
    fun duration(): Int {
        if (config == null) {
            return 1
        }

        return if (config.get("duration") == null) 1 else {
            config.get("duration")?.asInt ?: 1
        }

    }

    fun unit(): UnitTimeUpdate {
        if (config == null) {
            return UnitTimeUpdate.SESSION
        }

        if (config.get("unit") == null) {
            return UnitTimeUpdate.SESSION
        }

        return if (config.get("unit")
                ?.asString?.lowercase() == "day"
        ) UnitTimeUpdate.DAY else UnitTimeUpdate.SESSION
    }

    fun isForce(): Boolean {
        return mode() == ModeUpdate.FORCE
    }

    fun mode(): ModeUpdate {
        if (config == null) {
            return ModeUpdate.FORWARD
        }

        if (config.get("mode") == null) {
            return ModeUpdate.FORWARD
        }

        if (config.get("mode")
                ?.asString?.lowercase() == "force"
        ) {
            return ModeUpdate.FORCE
        }

        if (config.get("mode")
                ?.asString?.lowercase() == "flexible"
        ) {
            return ModeUpdate.FLEXIBLE
        }

        return if (config.get("mode")
                ?.asString?.lowercase() == "forward"
        ) ModeUpdate.FORWARD else ModeUpdate.FORWARD
    }
}
