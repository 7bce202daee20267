/*
 * Holds a keyboard feature's id, type, icon and on/off state, off by default.
 */
package com.norletor.phonekeyboard.service.keyboard.core

import androidx.annotation.Keep

@Keep
data class KeyboardFeature(
    var id: String,
    var type: KeyboardFeatureType,
    var icon: Int,
    var state: Boolean = false
)
