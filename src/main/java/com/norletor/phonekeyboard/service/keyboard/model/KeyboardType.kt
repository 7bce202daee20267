/*
 * Enumerates keyboard styles: plain, image and three circular colour variants.
 */
package com.norletor.phonekeyboard.service.keyboard.model

enum class KeyboardType {
    NORMAL,
    IMAGE,
    CIRCULAR_COLOR,
    CIRCULAR_COLOR_INCLUDE_NUMBER,
    CIRCULAR_ROW_COLOR,
}
