package app.keyboard.layout

/**
 * The panels the input view can show in place of, or over, the main keyboard.
 */
enum class KeyboardLayout {
    MAIN,
    EMOJI,
    LANGUAGE,
    SPECIAL_FONT,
    CLIPBOARD,
    SPEECH_RECOGNIZER,
    TEXT_ART,
    KAOMOJI,
    GIPHY,
    CHOOSE_THEME,
}
