package com.norletor.phonekeyboard.service.keyboard

/**
 * A row of a font list: the [font] with the flags the row shows, taken from the preferences when
 * the list was built.
 */
data class DrariTorModel(
    val font: DrariTor,
    val isSelected: Boolean = false,
    val hasBeenApplied: Boolean = false,
    val isFavorite: Boolean = false,
)
