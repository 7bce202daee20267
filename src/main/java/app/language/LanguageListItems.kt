package app.language

/** The rows of the UI-language list, in order. */
val LanguageListAdapter.items: List<Any?>
    get() = languages
