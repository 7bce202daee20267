package com.norletor.phonekeyboard.service.keyboard

import app.image.AppPreferences

/**
 * One special font: its [name] and the map from each plain character to the character drawn in
 * its place. Its state (selected, applied, favourite) is read from the saved preferences.
 */
data class DrariTor(
    val name: String,
    val characterMap: Map<String, String>,
) {
    /** The font the keyboard draws with now. */
    fun isSelected(): Boolean = AppPreferences.currentDrariTor == name

    /** appliedDrariTor is a comma-separated list of names, e.g. "Normal,Bold". */
    fun hasBeenApplied(): Boolean = AppPreferences.appliedDrariTor.split(",").contains(name)

    /** favoriteDrariTor is a comma-terminated list of names, e.g. "A,B,". */
    fun isFavorite(): Boolean = AppPreferences.favoriteDrariTor.split(",").contains(name)
}
