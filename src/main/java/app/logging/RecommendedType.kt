package app.logging

/** Which section the recommended sheet puts first, under its title. */
enum class RecommendedType {
    THEME,
    STICKER,
    TEXT_ART,
    KAOMOJI,
}
