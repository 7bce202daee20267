package dev.norletor.haki.controller.dto

import androidx.annotation.Keep

/** How an app update is offered: as a plain notice, as a flexible update, or forced. */
@Keep
enum class ModeUpdate {
    FORWARD,
    FLEXIBLE,
    FORCE,
}
