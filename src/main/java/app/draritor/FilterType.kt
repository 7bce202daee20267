package app.draritor

/** Which special fonts the list shows: all of them, or the favourites only. */
enum class FilterType {
    ALL,
    FAVORITE,
}
