package app.elrelia

/** One stored preference: its key and the default it answers until a value is saved. */
interface PreferenceEntry {
    val key: String
    val defaultValue: Any?
}
