package app.giphy.model

/**
 * Which image search a category's keywords go to (category_api_map.json "type"); LOCAL when the
 * category is served from the app's own themes only.
 */
enum class SearchProvider {
    LOCAL,
    GIPHY,
    PEXELS,
    BOTH,
}
