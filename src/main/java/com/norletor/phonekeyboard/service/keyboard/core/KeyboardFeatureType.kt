package com.norletor.phonekeyboard.service.keyboard.core

/**
 * What a header or toolbar button of the keyboard opens (KeyboardFeature.type).
 */
enum class KeyboardFeatureType {
    STICKER,
    CLIPBOARD,
    HIDE_KEYBOARD,
    VOICE,
    LANGUAGE,
    TEXT_ART,
    KAOMOJI,
    GIF,
    THEME,
    SPECIAL_FONT,
}
