package dev.norletor.haki.controller.dto

import androidx.annotation.Keep

/** What an app-update config's duration counts: app sessions or days. */
@Keep
enum class UnitTimeUpdate {
    SESSION,
    DAY,
}
