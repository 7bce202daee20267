package com.facebook.imageutils

import dev.norletor.haki.controller.HakiAppOpenManager
import state.KeyboardIMEKey

/**
 * App code that the optimised build merged into a static class under this name (not Fresco): the
 * ad set-up helper that tells the ad start-up or the app-open manager to leave a screen alone.
 */
object d_2 {
    /** Leaves the navigation destination [screenId] alone. */
    @JvmStatic
    fun l(owner: Any, screenId: Int) = exclude(owner, screenId)

    /** Leaves the screen class (activity or fragment) [screenClass] alone. */
    @JvmStatic
    fun l(owner: Any, screenClass: Class<*>) = exclude(owner, screenClass)

    private fun exclude(owner: Any, screen: Any) {
        when (owner) {
            is HakiAppOpenManager -> owner.excludedScreens.add(screen)
            is KeyboardIMEKey -> owner.excludedScreens.add(screen)
            else -> throw IllegalArgumentException("No screen list on $owner")
        }
    }
}
