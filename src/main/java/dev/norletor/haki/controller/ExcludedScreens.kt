package dev.norletor.haki.controller

import state.KeyboardIMEKey

/** The ad set-up helper that tells the ad start-up or the app-open manager to leave a screen alone. */
object ExcludedScreens {
    /** Leaves the navigation destination [screenId] alone. */
    @JvmStatic
    fun exclude(owner: Any, screenId: Int) = add(owner, screenId)

    /** Leaves the screen class (activity or fragment) [screenClass] alone. */
    @JvmStatic
    fun exclude(owner: Any, screenClass: Class<*>) = add(owner, screenClass)

    private fun add(owner: Any, screen: Any) {
        when (owner) {
            is HakiAppOpenManager -> owner.excludedScreens.add(screen)
            is KeyboardIMEKey -> owner.excludedScreens.add(screen)
            else -> throw IllegalArgumentException("No screen list on $owner")
        }
    }
}
